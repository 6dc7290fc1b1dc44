/*
 * Runs webservicecomposition.main on the data with standard output captured, then checks the
 * printed log. Layer 2 must appear and layer 3 must not. Exactly eight lines must name service
 * number 5 and none number 6. There must be 200 composition lines and iteration 1000. The final
 * best harmony must be followed by its fitness and the global time.
 */
package PG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class WebservicecompositionTest {

	/** Le programme sur les données livrées dans data/, sa sortie capturée. */
	@Test
	public void mainComposeEtTermineSurLaMeilleureHarmonie() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream capture = new ByteArrayOutputStream();
		System.setOut(new PrintStream(capture, true, "UTF-8"));
		try {
			webservicecomposition.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// \R splits on any line ending.
		List<String> lignes = Arrays.asList(capture.toString("UTF-8").split("\\R"));

		assertTrue(lignes.contains("****La couche N° 2  ******"));
		assertFalse(lignes.contains("****La couche N° 3  ******"));
		assertEquals(8, lignes.stream().filter(l -> l.startsWith("Le nom du service N° 5 est:")).count());
		assertEquals(0, lignes.stream().filter(l -> l.startsWith("Le nom du service N° 6 est:")).count());
		assertEquals(200, lignes.stream().filter(l -> l.startsWith("la composition N°")).count());
		assertTrue(lignes.contains("l'itération numéro :1000"));
		// chaque service d'une nouvelle harmonie vient du cluster de sa position
		List<String> clusters = Arrays.asList("ws11", "ws12", "ws21", "ws22", "ws23", "ws31", "ws32", "ws33");
		// Group 1 is the position from 1 to 9. Group 2 is "ws" plus two digits, naming the
		// cluster; the last digit picks the service within it.
		Pattern nouvelle = Pattern.compile("le id du (\\d) service de la nouvelle harmony :\\d+son nom :(ws\\d\\d)\\d");
		// 8000 matching lines is 1000 iterations times eight positions, each from the cluster
		// listed for that position.
		assertEquals(8000, lignes.stream().map(nouvelle::matcher).filter(Matcher::matches)
				.filter(m -> m.group(2).equals(clusters.get(Integer.parseInt(m.group(1)) - 1))).count());

		// lastIndexOf takes the last occurrence. The fitness follows on the next line and the time
		// three lines below it.
		int fin = lignes.lastIndexOf("la meilleure harmonie finale :");
		assertTrue(lignes.get(fin + 1).startsWith("Sa fitness PF:"));
		assertTrue(lignes.get(fin + 3).matches("Temps d'éxécution global :\\d+ millisecondes"));
	}
}
