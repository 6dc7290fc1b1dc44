/*
 * Models one service with its input and output concepts and five QoS values, and scores how well
 * concepts match. The ten-argument constructor is the one Services_cluster calls. It resolves
 * concept names through Matrice_conc and stores the QoS values transformed. degreeOfMatch_new and
 * degreeOfMatch_new_out label a pair of concepts from the concept_model name lists, and getscore
 * turns each label into a number. The calcul_similarité_composition methods keep, for each concept
 * on one side, its best score against the other side, then average those maxima. The
 * three-argument constructor instead reads a service from XML files through rechercher_service and
 * recherche_element.
 */
package PG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class ServiceWeb {
	private int id_service;
	public int getId_service() {
		return id_service;
	}

	public void setId_service(int id_service) {
		this.id_service = id_service;
	}
	public Double getResponseTime() {
		return ResponseTime;
	}

	public void setResponseTime(Double responseTime) {
		ResponseTime = responseTime;
	}

	public Double getReputation() {
		return Reputation;
	}

	public void setReputation(Double reputation) {
		Reputation = reputation;
	}

	public Double getReliability() {
		return Reliability;
	}

	public void setReliability(Double reliability) {
		Reliability = reliability;
	}

	public Double getAvailability() {
		return Availability;
	}

	public void setAvailability(Double availability) {
		Availability = availability;
	}
	private String Service_name;
	private Double Cost;
	private Double ResponseTime;
	private Double Reputation;
	private Double Reliability;
	private Double Availability;

	List<Integer> liens_sémantiques = new ArrayList<>();

	public List<Integer> getLiens_sémantiques() {
		return liens_sémantiques;
	}

	public void setLiens_sémantiques(List<Integer> liens_sémantiques) {
		this.liens_sémantiques = liens_sémantiques;
	}

	public String getService_name() {
		return Service_name;
	}

	public void setService_name(String service_name) {
		Service_name = service_name;
	}

	private ArrayList<concept_model> Inputs;
	private ArrayList<concept_model> Outputs;

	public ArrayList<concept_model> getInputs() {
		return Inputs;
	}

	public void setInputs(ArrayList<concept_model> inputs) {
		Inputs = inputs;
	}

	public ArrayList<concept_model> getOutputs() {
		return Outputs;
	}

	public void setOutputs(ArrayList<concept_model> outputs) {
		Outputs = outputs;
	}

	public Double getCost() {
		return Cost;
	}

	public void setCost(Double cost) {
		Cost = cost;
	}

	public Double getScore_similarité() {
		return score_similarité;
	}

	public void setScore_similarité(Double score_similarité) {
		this.score_similarité = score_similarité;
	}

	private Double score_similarité;
	//file destinee à contenir que la taxonomie
	File file2 = new File("C://Users/user/Desktop/Base/Testset01/Taxonomy.owl");

	/**
	 * For each input instance and then each output instance, finds the first taxonomy element
	 * whose name attribute equals the instance and reads its parent's name1 attribute. Inputs and
	 * Outputs stay null on objects built this way, so callers of getInputs or getOutputs must not
	 * rely on them. When the service is absent, each of the two branches prints a message instead.
	 */
	public ServiceWeb(String nom, File base_services, File taxonomie) {
		

		Service_name = nom;
		Element node1 = rechercher_service(Service_name, base_services);
		
		if (node1 != null) {
			Element entree = node1.getChild("inputs");
			List listinputs = entree.getChildren("instance");// les inputs
			
			for(int j =0; j <listinputs.size();++j) {
				Element node2 = (Element) listinputs.get(j);
				String attribute = "name";
				String instance = node2.getAttributeValue("name");
				SAXBuilder builder = new SAXBuilder();
				Document document2 =null ;
						try {
							// The taxonomy is re-parsed for every instance; a parse failure is
							// thrown with its cause.
							document2 = builder.build(taxonomie);
						} catch (JDOMException e1) {
							throw new RuntimeException(e1);
						} catch (IOException e1) {
							throw new RuntimeException(e1);
						}
				Element e = document2.getRootElement();
				List<Element> res = recherche_element (e,attribute,instance);
				// The first match in document order is used. An instance name that no taxonomy
				// element carries leaves res empty, so get(0) throws IndexOutOfBoundsException.
				Element trouve = res.get(0);
				Element pere = trouve.getParentElement();
				String parentAttribute = pere.getAttributeValue("name1");
				
			
				
				
			}
			
			

		} else {
			System.out.println("bonjour");
		}

		if (node1 != null) {// recup .

			Element sortie = node1.getChild("outputs");
			List listoutputs = sortie.getChildren("instance");
			for (int j = 0; j < listoutputs.size(); j++) {
				Element node2 = (Element) listoutputs.get(j);
				String attribute = "name";
				String instance = node2.getAttributeValue("name");
				SAXBuilder builder = new SAXBuilder();
				Document document2 = null;

				try {
					document2 = builder.build(taxonomie);
				} catch (JDOMException e1) {
					throw new RuntimeException(e1);
				} catch (IOException e1) {
					throw new RuntimeException(e1);
				}

				Element e = document2.getRootElement();
				List<Element> res1 = recherche_element(e, attribute, instance);
				Element trouve1 = res1.get(0);
				Element pere1 = trouve1.getParentElement();
				String parentAttribute = pere1.getAttributeValue("name1");
				

			}

		} else {
			System.out.println("bonjour");
		}

	}

	
	/**
	 * Each name in entrees and sorties is resolved in order through res.recherche_concept, so
	 * Inputs.get(i) corresponds to entrees.get(i).
	 */
	public ServiceWeb (int id,String nom, ArrayList<String> entrees, ArrayList<String> sorties, Double cost,Double Rt,Double Av, Double Rep, Double Rel, Matrice_conc res) {
		

		Service_name = nom;
		// When built by Services_cluster, id is the service's position (0 to 4) in that cluster's
		// drawn sample, not an identifier from the XML.
		id_service=id;
		
		Inputs = new ArrayList<concept_model>();
		for (int l = 0; l < entrees.size(); l++) {
			Inputs.add(res.recherche_concept(entrees.get(l).toString()));

		}
		
		Outputs = new ArrayList<concept_model>();
		for (int ll = 0; ll < sorties.size(); ll++) {
			Outputs.add(res.recherche_concept(sorties.get(ll).toString()));

		}
		
		// Cost and response time are negated, reputation is kept and reliability and availability
		// become natural logarithms. For example cost 12.5 is stored as -12.5, availability 1.0 as
		// 0.0 and availability 0.5 as about -0.693; an input of 0 for Av or Rel gives negative
		// infinity.
		Cost=-1*cost;
		ResponseTime=-1*Rt;
		Reputation =Rep;
		Reliability = Math.log(Rel);
		Availability = Math.log(Av);
		
		


	}

	/**
	 * Only the name is copied. sv must have non-null Inputs and Outputs, because their sizes are
	 * read.
	 */
	public ServiceWeb(ServiceWeb sv) {
		this.Service_name = sv.Service_name;
	
		for (int l = 0; l < sv.getInputs().size(); l++) {

		}
		for (int ll = 0; ll < sv.getOutputs().size(); ll++) {

		}

	}

	/**
	 * Re-parses xmlFile on every call and returns the first matching service element, or null when
	 * none matches. Parse and read failures are rethrown as RuntimeException with their cause.
	 */
	public Element rechercher_service(String nom, File xmlFile) {// pour trouver le bon service
		SAXBuilder builder = new SAXBuilder();
		try {
			Document document = builder.build(xmlFile);
			Element rootNode = document.getRootElement();
			List listservices = rootNode.getChildren("service");
			


			for (int l = 0; l < listservices.size(); l++) {

				Element node = (Element) listservices.get(l);
				String name_service = node.getAttributeValue("name");
				

				// Substring match, so the first service whose name contains nom wins; a service
				// without a name attribute throws.
				if (name_service.contains(nom)) {

                    return node;
				}
				


			}

		} catch (JDOMException e) {

			throw new RuntimeException(e);
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		return null;
		
	}

	/**
	 * Depth-first search in document order over e and all its descendants. It collects each
	 * element whose attribute equals instance, or, when instance is null, each element that has
	 * the attribute at all. For example, searching "name" for "Car" returns every element with
	 * name="Car", with the outermost one first.
	 */
	public List <Element> recherche_element (Element e,String attribute,String instance) {
		List <Element> list = new LinkedList <> ();
		String val = e.getAttributeValue(attribute);
		if (val!=null) {
			if(instance!=null) {
				if (instance.equals(val)) {
					list.add(e);
				}
			}
			else 
				list.add(e);
		}
		
			Iterator<Element> l = e.getChildren().iterator();
			while (l.hasNext()) {
				list.addAll(recherche_element(l.next(),attribute,instance));
			}
			return list;
	}

	
	

	// fonction qui verifie s il ya particpation des concepts du service
	public static boolean verif_concept(String co, List<String> concepts) {
		// Keeps scanning after a hit and returns true when any entry equals co. A null entry in
		// the list throws NullPointerException.
		boolean trouve = false;
		for (int f = 0; f < concepts.size(); f++) {
			if (concepts.get(f).equals(co)) {
				
				trouve = true;
			}

		}

		return trouve;
	}

	// degré de correspondance entre deux concepts
	public String degreeOfMatch_new(concept_model ss1, concept_model ss2) {
		// The tests run in order, so the first that holds wins: equal names give Exact; ss2 named
		// in ss1's desc_D list gives Plugin; ss2 named in ss1's desc list gives Subsume; otherwise
		// Fail. A concept listed in both desc_D and desc is therefore labelled Plugin.
		String compare;
		if (ss1.getConcept_name().equals(ss2.getConcept_name())) {// p.name=c.name)
			compare = "Exact";
		} else if (verif_concept(ss2.getConcept_name(), ss1.getConcepts_desc_D())) {
			compare = "Plugin";

		} else if (verif_concept(ss2.getConcept_name(), ss1.getConcepts_desc())) {
			compare = "Subsume";
		} else {
			compare = "Fail";

		}
		return compare;

	}
	/**
	 * Uses the same order with the roles swapped, looking ss1 up in ss2's lists. It adds a fourth
	 * test on ss2's asc_D list, which yields "Subsumed by", a label degreeOfMatch_new cannot
	 * return.
	 */
	public String degreeOfMatch_new_out(concept_model ss1, concept_model ss2) {
		String compare;
		if (ss1.getConcept_name().equals(ss2.getConcept_name())) {// p.name=c.name)
			compare = "Exact";
		} else if (verif_concept(ss1.getConcept_name(), ss2.getConcepts_desc_D())) {
			compare = "Plugin";

		} else if (verif_concept(ss1.getConcept_name(), ss2.getConcepts_desc())) {
			compare = "Subsume";
		}
		else if (verif_concept(ss1.getConcept_name(), ss2.getConcepts_asc_D())) {
			compare = "Subsumed by";
		} 
		
		else {
			compare = "Fail";

		}
		return compare;

	}
	
	

	/**
	 * The labels map to Exact 1.0, Plugin 0.9, Subsume 0.8, Subsumed by 0.7 and anything else 0.0.
	 * The comparison is by reference, which matches the literal labels returned by the
	 * degreeOfMatch methods because Java interns string literals. An equal string built at runtime
	 * scores 0.0.
	 */
	public Double getscore(String nbr) {

		Double val;
		if (nbr=="Exact")
			val= 1.0;
		else if (nbr=="Plugin" ) 
			val= 0.9;
		else if (nbr=="Subsume")
			val= 0.8;
		else if (nbr=="Subsumed by")
			val= 0.7;
		else
			val= 0.0;
		
		return val;
		
	}
	
	/**
	 * Same mapping as getscore except that "Subsumed by" scores 0.0 here.
	 */
	public Double getscore_out(String nbr) {

		Double val;
		if (nbr=="Exact")
			val= 1.0;
		else if (nbr=="Plugin" ) 
			val= 0.9;
		else if (nbr=="Subsume")
			val= 0.8;
		else
			val= 0.0;
		
		return val;
		
	}

	public boolean verif_service(ArrayList<Pg_layer> plan_Graph1) {
		boolean trouve =false;
		for (int f = 0; f < plan_Graph1.size(); f++) {
			
			if (plan_Graph1.get(f).getServices().contains(Service_name)){
			trouve=true;
			
			}

		}
		return trouve;
	}
	
	/**
	 * Collections.max throws NoSuchElementException on an empty list, so every caller needs at
	 * least one score.
	 */
	public  Double Max (List<Double> somme_pro)
	{
		return Collections.max(somme_pro);
	}
	
	public  Double Min (List<Double> somme_pro)
	{
		return Collections.min(somme_pro);
	}
	

	public boolean similarité_services (ArrayList<ServiceWeb> serv) {
		
		Boolean test= false;
		int i =0;
		
		List<Boolean> res_bool = new ArrayList<>();
		Collections.fill(res_bool, Boolean.TRUE);
		for (int j =0 ; j<serv.size();j++) {
			if (!serv.get(j).Service_name.equals(this.Service_name)) {
				
				ArrayList<String> entrees_service = new ArrayList<>();
				
				System.out.println("on commence");
				for (int u =0; u<serv.get(j).getInputs().size();u++) {
					Boolean b = false;
					System.out.println("on est la");
						
				}
				
				for(int e=0; e< entrees_service.size();e++) {
					System.out.println("les services trouvés"+entrees_service.get(e));
				}
				
				
				
				
				
				
			
				
				
				if(entrees_service.containsAll(this.Inputs)) {
					test= true;
						
				}
				
				
				
			}
		}
		
		
		
		return test;
	}

	//calcul de similarité 1 =>calcul du premier score de similarité 
	public void calcul_similarité(ArrayList<String> entrées_service, ArrayList<String> entrées_requete) {

		
		List<Double> some_similarité = new ArrayList<>();

		for (int j = 0; j < entrées_requete.size(); j++) {
			
			List<Double> some_provisoire = new ArrayList<>();
			
			for (int l = 0; l < entrées_service.size(); l++) {// l des entrées du service
				
			}	
			for(int i=0;i<some_provisoire.size();++i) {
				
				System.out.println("affichage du some provisoire  :"+some_provisoire.get(i));
				
			}
			
			Double score =Max(some_provisoire);
			

			System.out.println("le maximumu des scores est :" + score);
			some_similarité.add(score);
		}
		

		Double s = 0.0;
		for (int r = 0; r < some_similarité.size(); r++) {
			s = s + some_similarité.get(r);
		}
		score_similarité = s / entrées_requete.size();
		

		System.out.println("le score de similarité est  :" + score_similarité);
	}
	
	//calcul de similarité 2 =>calcul du deuxieme score de similarité 
	//=>similarité entree/sortie
		public Double calcul_similarité_composition(ArrayList<concept_model> entrées_service, ArrayList<concept_model> sorties_service ){
			

			// For each service input j, every output is scored with degreeOfMatch_new(input,
			// output) and only the best score is kept. With no outputs, Max throws before any
			// average is taken.
			List<Double> some_similarité = new ArrayList<>();

			for (int j = 0; j < entrées_service.size(); j++) {

				List<Double> some_provisoire = new ArrayList<>();

				for (int l = 0; l < sorties_service.size(); l++) {//l des sorties du service

					String f = degreeOfMatch_new(entrées_service.get(j), sorties_service.get(l));

					some_provisoire.add(getscore(f));
					
					

				}
				
				for(int i=0;i<some_provisoire.size();++i) {
					
					System.out.println("affichage du some provisoire  :"+some_provisoire.get(i));
					
				}
				
				Double score =Max(some_provisoire);
				

				System.out.println("le maximumu des scores est :" + score);
				some_similarité.add(score);
			}
			Double s = 0.0;
			for (int r = 0; r < some_similarité.size(); r++) {
				if(some_similarité.get(r)!=0.0) {
					s = s + some_similarité.get(r);

				}}
			

				// The divisor counts every input, including those whose best score is 0. With
				// inputs A and B and one output X, A Exact and B Fail give (1.0 + 0.0) / 2 = 0.5.
				// With no inputs, the Double division 0.0 / 0 yields NaN.
				Double score_similarité_com = s / entrées_service.size();
				

				System.out.println("le score partiel de similarité de la composition est  :" + score_similarité_com);	
			
			return  score_similarité_com;			
		}
		
		/**
		 * Uses the same best-per-input averaging as calcul_similarité_composition, but with
		 * degreeOfMatch_new_out. For example, one input Exact and one "Subsumed by" give (1.0 +
		 * 0.7) / 2 = 0.85.
		 */
		public Double calcul_similarité_composition_output(ArrayList<concept_model> entrées_service, ArrayList<concept_model> sorties_service ){
			

			List<Double> some_similarité = new ArrayList<>();

			for (int j = 0; j < entrées_service.size(); j++) {

				List<Double> some_provisoire = new ArrayList<>();

				for (int l = 0; l < sorties_service.size(); l++) {//l des sorties du service

					String f = degreeOfMatch_new_out(entrées_service.get(j), sorties_service.get(l));

					// The list is filled with getscore, not getscore_out, so "Subsumed by" counts
					// as 0.7.
					some_provisoire.add(getscore(f));
					
					

				}
				
				for(int i=0;i<some_provisoire.size();++i) {
					
					System.out.println("affichage du some provisoire  :"+some_provisoire.get(i));
					
				}
				
				Double score =Max(some_provisoire);
				

				System.out.println("le maximumu des scores est :" + score);
				some_similarité.add(score);
			}
			Double s = 0.0;
			for (int r = 0; r < some_similarité.size(); r++) {
				if(some_similarité.get(r)!=0.0) {
					s = s + some_similarité.get(r);

				}}
			

				Double score_similarité_com = s / entrées_service.size();
				

				System.out.println("le score partiel de similarité de la composition est  :" + score_similarité_com);	
			
			return  score_similarité_com;			
		}

	
}
