/*
 * Shared fixtures and tests for ServiceWeb matching. CompositionTest reuses liste, the four
 * concepts A, B, C and X, and matrice. The tests check the degree of match in the input and output
 * directions and the score of each degree. They also check that concept names which are prefixes
 * of one another are not confused.
 */
package PG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ServiceWebTest {

	static ArrayList<String> liste(String... noms) {
		return new ArrayList<String>(Arrays.asList(noms));
	}

	// A <- B <- C, X isolé
	static final concept_model A = new concept_model("A", liste(), liste(), liste("B", "C"), liste("B"));
	static final concept_model B = new concept_model("B", liste("A"), liste("A"), liste("C"), liste("C"));
	/**
	 * C names both B and A in its first list but only B in its second. A names B and C in its
	 * third list but only B in its fourth.
	 */
	static final concept_model C = new concept_model("C", liste("B", "A"), liste("B"), liste(), liste());
	static final concept_model X = new concept_model("X", liste(), liste(), liste(), liste());

	/**
	 * Each call returns a new matrix holding the same four static concept objects.
	 */
	static Matrice_conc matrice() {
		Matrice_conc res = new Matrice_conc();
		for (concept_model c : Arrays.asList(A, B, C, X)) {
			res.ajout_concept(c);
		}
		return res;
	}

	@Test
	public void degresDeCorrespondanceEtScores() {
		ServiceWeb s = new ServiceWeb(0, "s", liste(), liste(), 0.0, 0.0, 1.0, 0.0, 1.0, matrice());

		assertEquals("Exact", s.degreeOfMatch_new(A, A));
		assertEquals("Plugin", s.degreeOfMatch_new(A, B));
		// A to C spans two levels and gives Subsume. The reverse pair, C to A, fails, so argument
		// order matters.
		assertEquals("Subsume", s.degreeOfMatch_new(A, C));
		assertEquals("Fail", s.degreeOfMatch_new(C, A));

		assertEquals("Exact", s.degreeOfMatch_new_out(B, B));
		// The output variant ranks pairs differently: B to A is Plugin here, and only this variant
		// yields "Subsumed by".
		assertEquals("Plugin", s.degreeOfMatch_new_out(B, A));
		assertEquals("Subsume", s.degreeOfMatch_new_out(C, A));
		assertEquals("Subsumed by", s.degreeOfMatch_new_out(A, B));
		assertEquals("Fail", s.degreeOfMatch_new_out(A, C));

		assertEquals(1.0, s.getscore(s.degreeOfMatch_new(A, A)), 0);
		assertEquals(0.9, s.getscore(s.degreeOfMatch_new(A, B)), 0);
		assertEquals(0.8, s.getscore(s.degreeOfMatch_new(A, C)), 0);
		// "Subsumed by" scores 0.7 under getscore but 0.0 under getscore_out.
		assertEquals(0.7, s.getscore(s.degreeOfMatch_new_out(A, B)), 0);
		assertEquals(0.0, s.getscore_out(s.degreeOfMatch_new_out(A, B)), 0);
		assertEquals(0.0, s.getscore(s.degreeOfMatch_new(C, A)), 0);
	}

	@Test
	public void nomsDeConceptsContenusLUnDansLAutre() {
		concept_model con12 = new concept_model("con12", liste(), liste(), liste(), liste());
		concept_model con123 = new concept_model("con123", liste(), liste(), liste(), liste());
		// con1 lists con123 but not con12, so a substring test would wrongly match con12.
		concept_model con1 = new concept_model("con1", liste(), liste(), liste("con123"), liste("con123"));
		ServiceWeb s = new ServiceWeb(0, "s", liste(), liste(), 0.0, 0.0, 1.0, 0.0, 1.0, matrice());

		assertFalse(webservicecomposition.verif_concept("con12", liste("con123")));
		assertEquals("Fail", s.degreeOfMatch_new(con123, con12));
		assertEquals("Fail", s.degreeOfMatch_new(con1, con12));
		Matrice_conc res = new Matrice_conc();
		res.ajout_concept(con123);
		res.ajout_concept(con12);
		// con12 is found even though con123, whose name starts with it, was added first.
		assertSame(con12, res.recherche_concept("con12"));
	}
}
