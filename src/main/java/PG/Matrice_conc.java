/*
 * Holds a list of concept_model entries and finds one by name with a linear scan.
 */
package PG;

import java.util.ArrayList;

public class Matrice_conc  {
    
    private ArrayList<concept_model> Concepts = new ArrayList<concept_model>();


	public ArrayList<concept_model> getConcepts() {
		return Concepts;
	}
	
	/**
	 * Appends without checking names, so duplicates are kept and lookups return the earliest.
	 */
	void ajout_concept(concept_model concept){
		this.Concepts.add(concept);
	}


	public void setConcepts(ArrayList<concept_model> concepts) {
		Concepts = concepts;
	}
	
	/**
	 * Returns the first concept whose name equals nom, or null when none does.
	 */
	public concept_model recherche_concept(String nom){
	     
	     
         
        for(int y=0 ;y<Concepts.size();y++){
             if(Concepts.get(y).getConcept_name().equals(nom)){
             	return Concepts.get(y);
            }
         } 
        return null;
    } 
}
