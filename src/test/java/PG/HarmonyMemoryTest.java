/*
 * Checks HarmonyMemory on five empty compositions whose FITNESS_SCG is set by hand. It covers
 * getFittest and getmauvaise with two population sizes, and recherche_harmonie on a stored and an
 * unstored composition.
 */
package PG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;

public class HarmonyMemoryTest {

	@Test
	public void meilleureEtMauvaiseHarmonieEtRecherche() {
		ArrayList<ArrayList<ServiceWeb>> resul = new ArrayList<ArrayList<ServiceWeb>>();
		double[] fitness = { 0.5, 0.9, 0.2, 0.9, 0.2 };
		for (int i = 0; i < fitness.length; i++) {
			resul.add(new ArrayList<ServiceWeb>());
		}
		HarmonyMemory memoire = new HarmonyMemory(resul);
		for (int i = 0; i < fitness.length; i++) {
			// The fitness is set on the compositions the memory holds, after construction.
			memoire.getSolutions().get(i).setFITNESS_SCG(fitness[i]);
		}

		// à égalité, la dernière l'emporte ; seules les taille_population premières comptent
		assertSame(memoire.getSolutions().get(3), memoire.getFittest(5));
		assertSame(memoire.getSolutions().get(1), memoire.getFittest(2));
		assertSame(memoire.getSolutions().get(4), memoire.getmauvaise(5));
		assertSame(memoire.getSolutions().get(0), memoire.getmauvaise(2));

		// The third stored solution is found at index 2.
		assertEquals(2, memoire.recherche_harmonie(memoire.getSolutions().get(2)));
		// A composition never stored still gives 0, the same result as the first index.
		assertEquals(0, memoire.recherche_harmonie(new Composition(new ArrayList<ServiceWeb>())));
	}
}
