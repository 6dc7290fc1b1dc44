/*
 * Unit tests for Composition. The first test builds eight services with fixed QoS values and reads
 * the aggregated QoS, the penalties and the fitness. Each is checked against an exact value with
 * three decimals, so the code under test must round. The second test builds compositions with the
 * helpers service and composition. It checks the semantic-link similarity against a request. Both
 * helpers use the concept matrix of ServiceWebTest, so the scores follow its A, B, C, X hierarchy.
 */
package PG;

import static PG.ServiceWebTest.liste;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CompositionTest {

	@Test
	public void qosAgregeeEtPenaliteSousLaBorne() {
		ArrayList<ServiceWeb> services = new ArrayList<ServiceWeb>();
		// étapes parallèles 0-1, 2-4, 5-7 : chacune compte sa branche la plus lente, 180
		double[] temps = {60, 180, 60, 60, 180, 60, 60, 180};
		// Each service gets id i, name "s" + i, empty input and output lists and cost 25. Its
		// response time comes from temps, and it has a fresh empty matrix.
		for (int i = 0; i < 8; i++) {
			// coût 25 : sous la borne de 15 ; les autres valeurs au-dessus de leur borne (réputation 2 > 0.5)
			services.add(new ServiceWeb(i, "s" + i, liste(), liste(), 25.0, temps[i], 0.9, 2.0, 0.9, new Matrice_conc()));
		}
		Composition c = new Composition(services);
		// The values below are read only after evaluate_qos, setScore_similarité and
		// affiche_composition have run, in that order.
		c.evaluate_qos();
		c.setScore_similarité(0.5);
		c.affiche_composition();

		assertEquals(0.167, c.getCost_aggregated(), 0);  // (-200 + 240) / 240
		assertEquals(0.4, c.getResponseTime_aggregated(), 0);  // (3 * -180 + 900) / 900, sur trois étapes
		assertEquals(0.705, c.getAvail_aggregated(), 0);
		assertEquals(0.848, c.getFiab_aggregated(), 0);
		assertEquals(0.333, c.getCost_penalty(), 1e-3);  // 0.5 - 0.167
		assertEquals(0.0, c.getTime_penalty(), 0);
		assertEquals(0.111, c.getPenalty(), 0);  // 0.333², sans pénalité de temps ni de réputation
		assertEquals(0.4, c.getPF_val_fitnes(), 0);
		assertEquals(0.101, c.getPNF_val_fitnes(), 0);  // réputation 2 / 5 = 0.4, poids 0.1
		// 0.4 + 0.101 = 0.501: the penalty of 0.111 is not taken off this fitness.
		assertEquals(0.501, c.getFITNESS_SCG(), 0);
		// The other fitness does subtract it: 0.4 + 0.101 - 0.111 = 0.39.
		assertEquals(c.getPF_val_fitnes() + c.getPNF_val_fitnes() - c.getPenalty(), c.getFITNESS(), 1e-9);
	}

	/**
	 * Every helper service has id 0, name "s", zero cost and time, and the shared matrix. The
	 * semantic links are only set when some are passed; otherwise they stay as the constructor
	 * leaves them.
	 */
	static ServiceWeb service(ArrayList<String> entrees, ArrayList<String> sorties, Integer... liens) {
		ServiceWeb s = new ServiceWeb(0, "s", entrees, sorties, 0.0, 0.0, 1.0, 0.0, 1.0, ServiceWebTest.matrice());
		if (liens.length > 0) {
			s.setLiens_sémantiques(new ArrayList<Integer>(Arrays.asList(liens)));
		}
		return s;
	}

	/**
	 * Positions 2 to 4 get links 0 and 1. Only the inputs of positions 2 and 3 vary between calls.
	 */
	static Composition composition(String entree2, String entree3) {
		return new Composition(new ArrayList<ServiceWeb>(Arrays.asList(
				service(liste("A"), liste("B")),
				service(liste("A"), liste("A", "C")),
				service(liste(entree2), liste("C"), 0, 1),
				service(liste(entree3, "X", "X"), liste("C"), 0, 1),
				service(liste("X"), liste("C"), 0, 1),
				service(liste("C"), liste("C")),
				service(liste("C"), liste("C")),
				service(liste("C"), liste("C")))));
	}

	@Test
	public void similaritéParLiensSémantiques() {
		ServiceWeb requete = service(liste("A"), liste("C"));

		// liens : B-B 1.0, max(B-A 0, B-C 0.9), (A-B 0.9 + 0 + 0) / 3, (max(A-A 1.0, A-C 0.8) + 0 + 0) / 3,
		// puis les deux liens nuls de X, écartés de la moyenne
		Composition c = composition("B", "A");
		c.calcul_similarité_composition1(requete);
		assertEquals(0.633, c.getScore_similarité(), 0);  // 2.533 / 4

		// With X everywhere every link is zero. Nothing is left to average, and the expected score
		// is 0.0.
		Composition echec = composition("X", "X");
		echec.calcul_similarité_composition1(requete);
		assertEquals(0.0, echec.getScore_similarité(), 0);
	}
}
