/*
 * Holds a concept's name and four lists of related concept names that ServiceWeb's match functions
 * search. desc_D and desc yield Plugin and Subsume, and asc_D yields "Subsumed by". The
 * constructor copies each argument into a new ArrayList, so later changes to the caller's lists do
 * not reach the model, while the getters hand out the internal lists themselves.
 */
package PG;

import java.util.ArrayList;
import java.util.List;

public class concept_model {
	private String Concept_name;

	private List<String> concepts_asc;
	private List<String> concepts_desc;
	private List<String> concepts_desc_D;
	private List<String> concepts_asc_D;

	public String getConcept_name() {
		return Concept_name;
	}

	public void setConcept_name(String concept_name) {
		Concept_name = concept_name;
	}

	public List<String> getConcepts_asc() {
		return concepts_asc;
	}

	public void setConcepts_asc(List<String> concepts_asc) {
		this.concepts_asc = concepts_asc;
	}

	public List<String> getConcepts_desc() {
		return concepts_desc;
	}

	public void setConcepts_desc(List<String> concepts_desc) {
		this.concepts_desc = concepts_desc;
	}

	public List<String> getConcepts_desc_D() {
		return concepts_desc_D;
	}

	public void setConcepts_desc_D(List<String> concepts_desc_D) {
		this.concepts_desc_D = concepts_desc_D;
	}

	public List<String> getConcepts_asc_D() {
		return concepts_asc_D;
	}

	public void setConcepts_asc_D(List<String> concepts_asc_D) {
		this.concepts_asc_D = concepts_asc_D;
	}

	

	/**
	 * The parameters come in the order asc, asc_D, desc, desc_D, which differs from the field
	 * declaration order. Any null argument throws NullPointerException.
	 */
	public concept_model(String nom, ArrayList<String> asc, ArrayList<String> asc_D, ArrayList<String> desc,
			ArrayList<String> desc_D) {
		Concept_name = nom;
		concepts_asc = new ArrayList<>();
		for (int l = 0; l < asc.size(); l++) {
			concepts_asc.add(asc.get(l).toString());

		}
		concepts_asc_D = new ArrayList<>();
		for (int l = 0; l < asc_D.size(); l++) {
			concepts_asc_D.add(asc_D.get(l).toString());

		}
		concepts_desc = new ArrayList<>();
		for (int l = 0; l < desc.size(); l++) {
			concepts_desc.add(desc.get(l).toString());

		}
		concepts_desc_D = new ArrayList<>();
		for (int l = 0; l < desc_D.size(); l++) {
			concepts_desc_D.add(desc_D.get(l).toString());

		}
	}

	

}
