package PG;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Harmony memory for the search: a pool of candidate compositions ranked by FITNESS_SCG.
 */
public class HarmonyMemory {
     private ArrayList<Composition> solutions = new ArrayList<Composition>();//cad bibliothéque de composition
     
	
	public ArrayList<Composition> getSolutions() {
		return solutions;
	}

	public void setSolutions(ArrayList<Composition> solutions) {
		this.solutions = solutions;
	}

	public  HarmonyMemory(ArrayList<ArrayList<ServiceWeb>> resul){// création de la HM	
					for(int u=0;u<resul.size();u++){// bouclée sur les candidates composition
					     solutions.add(new Composition(resul.get(u)));//récuperer chaqu'un d'eux
					}
     
	}
	
	/**
	 * Copies references, so both memories share the same Composition objects.
	 */
	public  HarmonyMemory(HarmonyMemory resul){// création de la HM	
		
		for(int u=0;u<resul.getSolutions().size();u++){
		     solutions.add(resul.getSolutions().get(u));
		}

}
	
	/**
	 * Draws nbrcompositions distinct random indices below 390625; resul must hold at least that
	 * many entries, and nbrcompositions above 390625 would loop forever.
	 */
	public  HarmonyMemory(ArrayList<ArrayList<ServiceWeb>> resul,int nbrcompositions){// constructeur qui génère une HM de nbrcompositions compositions distinctes tirées au hasard dans la liste	
		Random rng = new Random();
		List<Integer> generated = new ArrayList<Integer>();
for (int i = 0; i < nbrcompositions; i++) {

    int next;
    do
    {
        next = rng.nextInt(390625);
    } while (generated.contains(next));

    generated.add(next);

}
		for(int u=0;u<generated.size();u++){
		   int m=generated.get(u);
			solutions.add(new Composition(resul.get(m)));
		   System.out.println("le numero de composition parmi 6561 est :"+generated.get(u));
		}

	}


	/**
	 * Matches by identity, not equality; returns the last match, and 0 both when nothing matches
	 * and when index 0 matches.
	 */
	public int recherche_harmonie(Composition harmonie){
	     
	     
         int g=0;
        for(int y=0 ;y<solutions.size();y++){
             if(solutions.get(y)==harmonie){
                 g=y;
            }
         } 
        return g;
    }
    
    public void set_harmony(int k , Composition harmonie){
     
        // Inserts rather than replaces, so the list grows and later entries shift by one.
        solutions.add(k,harmonie );
    }
    
    public Composition getFittest(int taille_population) {//l"harmonie élue !!!
      // Keep track of best individual
    	Composition fittest = solutions.get(0);
      // Loop through individuals to find fittest
      // The <= keeps the last among equal scores; taille_population must not exceed the memory
      // size.
      for (int i = 0; i < taille_population; i++) {
        if (fittest.getFITNESS_SCG() <= solutions.get(i).getFITNESS_SCG() ) {
          fittest = solutions.get(i);
        }
      }
      System.out.println("Sa fitness PF:  "+fittest.getPF_val_fitnes()+" "+"Sa fitness PNF:"+"  "+fittest.getPNF_val_fitnes()+" "+"Sa fitness sans contraintes globales"+ fittest.getFITNESS_SCG()+"Sa fitness globale:"+"  "+fittest.getFITNESS());
     
      return fittest;
    }
    
	public Composition getmauvaise(int taille_population) {//l'harmonie la plus mauvaise !!!
		// Keep track of worst individual
		Composition mauvaise = solutions.get(0);
		// Loop through individuals to find the worst
		for (int i = 0; i < taille_population; i++) {
			// The >= keeps the last among equal lowest scores, ranked on fitness without penalty.
			if (mauvaise.getFITNESS_SCG() >= solutions.get(i).getFITNESS_SCG()) {
				mauvaise = solutions.get(i);
			}
		}
		System.out.println("Sa fitness PF:  " + mauvaise.getPF_val_fitnes() + " " + "Sa fitness PNF:" + "  "
				+ mauvaise.getPNF_val_fitnes() + " " + "Sa fitness sans contraintes globales" + mauvaise.getFITNESS_SCG()
				+ "Sa fitness globale:" + "  " + mauvaise.getFITNESS());

		return mauvaise;
	} 
}
