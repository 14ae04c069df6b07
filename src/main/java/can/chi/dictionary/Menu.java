/*
 * Collects dictionary entries that OtherRecords.check hands in, then runs a console lookup loop
 * over them. main must call check before reading input, or every lookup would find nothing. Each
 * typed line is matched by a full linear scan of the shared list, so lookup cost grows with the
 * number of entries.
 */
package can.chi.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the entries that OtherRecords.check hands in, starts the program and answers lookups
 * typed on standard input. Entries live in one static list, so they last as long as the JVM and a
 * second run of check in the same JVM stores every entry twice.
 */
public class Menu {
	/**
	 * Every entry in call order, each as its four arguments. A list keeps all senses of a
	 * headword, where a store with one value per key would keep only one of them.
	 */
	private static final List<String[]> records = new ArrayList<>();

	/**
	 * Keeps one entry: a headword, its pinyin, the Cantonese word given for it and that word's
	 * romanization. Nothing is checked or merged, so repeats of a headword stay as separate
	 * senses in the order they came.
	 */
	public static void loadrecords(String headword, String pinyin, String word, String romanization) {
		// Array positions matter: lookup reads index 0 as headword, 1 as pinyin, 2 as word and 3
		// as romanization.
		records.add(new String[] { headword, pinyin, word, romanization });
	}

	/**
	 * Loads the entries once, then reads standard input a line at a time until it ends and
	 * answers each trimmed line. Input is read and output written as UTF-8 whatever the locale,
	 * since a fallback such as US-ASCII would turn every Chinese character into '?'.
	 */
	public static void main(String[] args) throws IOException {
		OtherRecords.check();
		// Autoflush pushes each answer out as soon as it is printed, before the next line is read.
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		out.println("Type a Mandarin headword or a Cantonese romanization, one a line; end input to quit.");
		String line;
		while ((line = in.readLine()) != null) {
			lookup(line.trim(), out);
		}
	}

	/**
	 * Prints every entry whose headword equals the word, or whose romanization equals it once
	 * both are normalized to NFC, since some romanizations hold a decomposed 'n' plus U+0301
	 * where a user types the precomposed ń. Matches come in load order, and consecutive matches
	 * with equal headword and pinyin share one heading, with one line per sense below it.
	 */
	private static void lookup(String word, PrintStream out) {
		// A blank line would match no headword, so it gets a hint instead of a miss message.
		if (word.isEmpty()) {
			out.println("Type a word to look it up.");
			return;
		}
		// The typed text is normalized once, but each stored romanization is normalized again on
		// every lookup.
		String typed = Normalizer.normalize(word, Normalizer.Form.NFC);
		String[] previous = null;
		for (String[] record : records) {
			// Headwords are compared exactly, with no normalization.
			if (!record[0].equals(word) && !Normalizer.normalize(record[3], Normalizer.Form.NFC).equals(typed)) {
				continue;
			}
			// Only consecutive matches are grouped. Typing "síh coeng" prints two headings, 市 shì
			// and 市長 shì zhǎng, because their headwords differ.
			if (previous == null || !previous[0].equals(record[0]) || !previous[1].equals(record[1])) {
				out.println(record[0] + " " + record[1]);
			}
			out.println("\t" + record[2] + " " + record[3]);
			previous = record;
		}
		// previous stays null only when no entry matched.
		if (previous == null) {
			out.println("No entry for " + word + ".");
		}
	}
}
