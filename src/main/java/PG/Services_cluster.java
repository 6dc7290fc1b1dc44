/*
 * Builds one cluster of a planning layer from the services XML. It locates the Cluster element
 * under the given layer and draws 5 distinct random service positions. For each drawn service it
 * reads the input and output concept names and five QoS values into a ServiceWeb, and appends
 * every output concept to concepts_outputs, which Pg_layer copies into its Litteraux. Because
 * Random is unseeded, the sample and its order change from run to run.
 */
package PG;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jdom2.Element;

public class Services_cluster {
	private ArrayList<ServiceWeb> Services;
	private ArrayList<concept_model> concepts_outputs;

	public ArrayList<ServiceWeb> getServices() {
		return Services;
	}

	public void setServices(ArrayList<ServiceWeb> services) {
		Services = services;
	}

	public ArrayList<concept_model> getConcepts_outputs() {
		return concepts_outputs;
	}

	public void setConcepts_outputs(ArrayList<concept_model> concepts_outputs) {
		this.concepts_outputs = concepts_outputs;
	}


	public Services_cluster(Element node, String ID_cluster, File Base_services, Matrice_conc res){
		Element cluster = rechercher_cluster(node, ID_cluster,Base_services);
		// TotalServices bounds the random draw. It must not exceed the number of Service children,
		// or listservices.get throws IndexOutOfBoundsException.
		String nbr_ser = cluster.getAttributeValue("TotalServices");
		int nbr_services = Integer.valueOf(nbr_ser);
		Element services = cluster.getChild("Services");
		List listservices = services.getChildren("Service");

		Services = new ArrayList<>();
		concepts_outputs = new ArrayList<>();
		
		Random rng = new Random();

		// tirage de 5 indices de services distincts
		List<Integer> generated = new ArrayList<>();
		// Draws 5 distinct random indices, so a cluster of fewer than 5 services is refused.
		int n =5;
		if (nbr_services < n) {
			throw new IllegalArgumentException("Le cluster " + ID_cluster + " compte " + nbr_services + " services, il en faut au moins " + n);
		}
    	   for (int i = 0; i < n; i++)
    	   {
    		   int next;
    		   
    		 // Redraws until the index is not yet taken. With exactly 5 services the fifth pick
    		 // hits the one remaining index with probability 1/5 per try, so the loop ends but may
    		 // take several draws.
    		 do {
    			 next = rng.nextInt(nbr_services);
    		 }
    		   while (generated.contains(next));
    		
    		
    		   generated.add(next);
    		   System.out.println("******L'indice du service N :*******" + generated.get(i));

    	   }
		for (int j = 0; j < n; j++) {// l des services du cluster
			// Services are visited in draw order rather than document order, and the loop position
			// j, not the drawn index, becomes the ServiceWeb id.
			Element service = (Element) listservices.get(generated.get(j));

			String nom = service.getAttributeValue("name");
		
			ArrayList<String> concepts_entree = new ArrayList<>();
			Element inputs = service.getChild("Inputs");
			List listinputs = inputs.getChildren("Concept");
			for (int j1 = 0; j1 < listinputs.size(); j1++) {
				Element concept = (Element) listinputs.get(j1);
				String nom_concept = concept.getAttributeValue("name");
				concepts_entree.add(nom_concept);
				

			}
			
			Element cout= service.getChild("Cost");
			String cout_val=cout.getAttributeValue("Val");
			double cost = Double.parseDouble(cout_val);
			
			Element time= service.getChild("ResponseTime");
			String time_val=time.getAttributeValue("Val");
			double Rt = Double.parseDouble(time_val);
			
			// Child names must match the XML exactly as written here. Each QoS child needs a Val
			// attribute that Double.parseDouble accepts, or it throws NumberFormatException.
			Element dispo= service.getChild("Avaibility");
			String dispo_val=dispo.getAttributeValue("Val");
			double Av = Double.parseDouble(dispo_val);
			
			Element reput= service.getChild("Reputation");
			String reput_val=reput.getAttributeValue("Val");
			double Rep = Double.parseDouble(reput_val);
		
			Element relia= service.getChild("Fiability");
			String relia_val=relia.getAttributeValue("Val");
			double Rel = Double.parseDouble(relia_val);
			
		

			
			
			ArrayList<String> concepts_sortie = new ArrayList<>();
			Element outputs = service.getChild("Outputs");
			List listoutputs = outputs.getChildren("Concept");
			for (int j2 = 0; j2 < listoutputs.size(); j2++) {
				Element concept = (Element) listoutputs.get(j2);
				String nom_concept = concept.getAttributeValue("name");
				concepts_sortie.add(nom_concept);
				

			}

			Services.add(new ServiceWeb ( j, nom, concepts_entree, concepts_sortie, cost, Rt, Av, Rep, Rel, res));

			// Output concepts are resolved a second time, separately from ServiceWeb's own
			// Outputs. The same concept is appended again for each service that produces it.
			for (int t1 = 0; t1 < concepts_sortie.size(); t1++) {
				concepts_outputs.add(
						res.recherche_concept(concepts_sortie.get(t1)));
			}
		}
		
		
	}
	/**
	 * Returns the first Cluster whose ID contains ID_cluster as a substring, or null, which makes the
	 * constructor throw.
	 */
	public Element  rechercher_cluster (Element node, String ID_cluster,File Base_services) {
		// A Cluster element without an ID attribute makes contains throw NullPointerException.
		List clusters = node.getChildren("Cluster");// les clusters du pg
		
		for (int l = 0; l < clusters.size(); l++) {

			Element cluster = (Element) clusters.get(l);
			String ID = cluster.getAttributeValue("ID");

			if (ID.contains(ID_cluster)) {
				return cluster;
			}

		}
		return null;
	}

}
