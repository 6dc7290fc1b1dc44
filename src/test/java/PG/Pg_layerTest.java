/*
 * Tests both Pg_layer constructors. A temporary XML base with one stage and two clusters must give
 * five distinct services per cluster, taken from that cluster's names and numbered 0 to 4.
 * getLitteraux must list their output concepts in reading order. A cluster that declares fewer
 * than five services must be refused. The last test builds a layer from three names with standard
 * output captured, and expects the names back in order.
 */
package PG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class Pg_layerTest {

	@Test
	public void coucheLueDansLaBase() throws Exception {
		// étage 1 : cluster 001 de six services, cluster 002 de cinq ; chaque service produit c + son nom
		Matrice_conc res = new Matrice_conc();
		StringBuilder xml = new StringBuilder("<BaseWS><Etage ID=\"1\" TotalCluster=\"2\">");
		String[][] clusters = { { "a", "b", "c", "d", "e", "f" }, { "g", "h", "i", "j", "k" } };
		for (int c = 0; c < clusters.length; c++) {
			xml.append("<Cluster ID=\"00" + (c + 1) + "\" TotalServices=\"" + clusters[c].length + "\"><Services>");
			for (String n : clusters[c]) {
				// Each concept is registered in res under the name the service uses. This lets a
				// lookup by name succeed.
				res.ajout_concept(new concept_model("c" + n, ServiceWebTest.liste(), ServiceWebTest.liste(),
						ServiceWebTest.liste(), ServiceWebTest.liste()));
				// A service has its own concept as its single input and output, and every QoS
				// value is 1.
				xml.append("<Service name=\"ws" + n + "\"><Inputs><Concept name=\"c" + n + "\"/></Inputs>"
						+ "<Outputs><Concept name=\"c" + n + "\"/></Outputs><Cost Val=\"1\"/><ResponseTime Val=\"1\"/>"
						+ "<Avaibility Val=\"1\"/><Reputation Val=\"1\"/><Fiability Val=\"1\"/></Service>");
			}
			xml.append("</Services></Cluster>");
		}
		File base = File.createTempFile("base", ".xml");
		base.deleteOnExit();
		Files.write(base.toPath(), xml.append("</Etage></BaseWS>").toString().getBytes(StandardCharsets.UTF_8));

		Pg_layer couche = new Pg_layer(base, "1", res);

		assertEquals(2, couche.getClusters().size());
		ArrayList<String> sorties = new ArrayList<String>();
		for (int c = 0; c < 2; c++) {
			HashSet<String> noms = new HashSet<String>();
			ArrayList<ServiceWeb> services = couche.getClusters().get(c).getServices();
			// Cluster 001 declares six services, yet five are expected. The test checks uniqueness
			// and membership only, not which five are kept.
			assertEquals(5, services.size());
			for (int i = 0; i < 5; i++) {
				String nom = services.get(i).getService_name();
				assertTrue(noms.add(nom));
				assertTrue(Arrays.asList(clusters[c]).contains(nom.substring(2)));
				// Ids restart at 0 in each cluster.
				assertEquals(i, services.get(i).getId_service());
				// Expected literals are recorded cluster by cluster in reading order.
				sorties.add("c" + nom.substring(2));
			}
		}
		ArrayList<String> litteraux = new ArrayList<String>();
		for (concept_model c : couche.getLitteraux()) {
			litteraux.add(c.getConcept_name());
		}
		// The list comparison also checks order: ten outputs, five per cluster.
		assertEquals(sorties, litteraux);
	}

	/**
	 * The timeout makes the test fail instead of hang if the constructor never returns.
	 */
	@Test(timeout = 10000, expected = IllegalArgumentException.class)
	public void clusterDeMoinsDeCinqServicesRefuse() throws Exception {
		File base = File.createTempFile("base", ".xml");
		base.deleteOnExit();
		Files.write(base.toPath(), ("<BaseWS><Etage ID=\"1\" TotalCluster=\"1\"><Cluster ID=\"001\" TotalServices=\"4\">"
				+ "<Services/></Cluster></Etage></BaseWS>").getBytes(StandardCharsets.UTF_8));
		new Pg_layer(base, "1", new Matrice_conc());
	}

	@Test
	public void coucheDeTransportDepuisLesFichiersDuProjet() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream capture = new ByteArrayOutputStream();
		// Output is captured so the printed text can be checked. The finally block restores
		// System.out even if the constructor throws.
		System.setOut(new PrintStream(capture, true, "UTF-8"));
		Pg_layer couche;
		try {
			couche = new Pg_layer(ServiceWebTest.liste("service_taxi", "service_avion", "service_train"),
					ServiceWebTest.liste());
		} finally {
			System.setOut(out);
		}
		// The constructor must print "bonjour".
		assertTrue(capture.toString("UTF-8").contains("bonjour"));
		ArrayList<String> noms = new ArrayList<String>();
		for (ServiceWeb s : couche.getServices()) {
			noms.add(s.getService_name());
		}
		assertEquals(Arrays.asList("service_taxi", "service_avion", "service_train"), noms);
	}
}
