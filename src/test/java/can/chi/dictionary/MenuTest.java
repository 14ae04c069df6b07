/*
 * Feeds five typed lines through one run of Menu.main and keeps everything it printed. Each test
 * then checks for one substring, so the tests depend on the typed order and on the loaded entries.
 */
package can.chi.dictionary;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs Menu.main once, as a user would, with typed lines on System.in and System.out caught.
 * The records are static, so a second run in this JVM would meet every entry twice.
 */
public class MenuTest {
	private static String output;

	@BeforeClass
	public static void runonce() throws Exception {
		// A blank line, an unknown word, a padded headword that must be trimmed, a precomposed ń
		// (U+0144) and a romanization shared by two headwords.
		String typed = "\nxyz\n  一次 \n\u0144gh jyùht\nsíh coeng\n";
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream caught = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(caught, true));
			Menu.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// println ends lines with the platform separator, and this keeps the assertions valid
		// where that separator is "\r\n".
		output = caught.toString(StandardCharsets.UTF_8).replace("\r\n", "\n");
	}

	@Test
	public void emptylineandunknownwordkeepreading() {
		// Checks the order: the hint for the blank line, the miss for xyz, then the heading for
		// the trimmed 一次.
		assertTrue(output, output.contains("Type a word to look it up.\nNo entry for xyz.\n一次 yī cì\n"));
	}

	@Test
	public void sensesofoneheadwordshareoneheading() {
		// Both senses sit under one heading, and the next output starts with 五月 from the next
		// typed line.
		assertTrue(output, output.contains("一次 yī cì\n\t一次 jàt cí\n\t第一次 dàih jàt cí\n五月"));
	}

	@Test
	public void precomposedromanizationfindsdecomposeddata() {
		assertTrue(output, output.contains("\n五月 wǔ yuè\n\t五月 n\u0301gh jyùht\n市 shì\n"));
	}

	@Test
	public void sharedromanizationshowseveryheadword() {
		assertTrue(output, output.contains("\n市 shì\n\t市場 síh coeng\n市長 shì zhǎng\n\t市長 síh coeng\n"));
	}
}
