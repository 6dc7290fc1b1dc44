package PG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Holds one layer of the planning graph: either the web services named at construction, or the
 * clusters of one storey with the output concepts they produce.
 */
public class Pg_layer {



	File xmlFile = new File("data/services.xml");
	File xmlFile1 = new File("data/taxonomy2.xml");

	private ArrayList<ServiceWeb> Services;
	private ArrayList<Services_cluster> Clusters;
	
	

	public ArrayList<concept_model> Litteraux;

	public ArrayList<Services_cluster> getClusters() {
		return Clusters;
	}

	public void setClusters(ArrayList<Services_cluster> clusters) {
		Clusters = clusters;
	}

	public ArrayList<ServiceWeb> getServices() {
		return Services;
	}

	public void setServices(ArrayList<ServiceWeb> services) {
		Services = services;
	}

	public ArrayList<concept_model> getLitteraux() {
		return Litteraux;
	}

	public void setLitteraux(ArrayList<concept_model> litteraux) {
		Litteraux = litteraux;
	}

	
	//creation du Pg de transport
	public Pg_layer(ArrayList<String> Services1, ArrayList<String> Litteraux1) {	
		
		Services = new ArrayList<>();
		// A null service list leaves Services empty; the concept list is read unconditionally, so
		// a null Litteraux1 throws on its size() call.
		if (Services1 != null) {
			for (int t = 0; t < Services1.size(); t++) {
				Services.add(new ServiceWeb(Services1.get(t), xmlFile,xmlFile1));
				
			}
		}
		for (int t1 = 0; t1 < Litteraux1.size(); t1++) {
			
		}
		

	}
	
	//creation du Pg de service par niveau Pg_ni
	public Pg_layer(File Base_services, String ID_etage,Matrice_conc res) {

		// A null layer (no match) makes the attribute read below throw a NullPointerException.
		Element layer = rechercher_etage(Base_services, ID_etage);
		String nbr_cluster = layer.getAttributeValue("TotalCluster");
		// TotalCluster must be a plain integer string; anything else throws NumberFormatException.
		int nbr_c = Integer.valueOf(nbr_cluster);
		
		Clusters = new ArrayList<>();
		Litteraux = new ArrayList<>();
		

		for (int y = 0; y < nbr_c; y++) {
			// Cluster ids are built as "00" plus the 1-based index, e.g. index 0 gives "001" and
			// index 11 gives "0012".
			String n_cluster = "00".concat(Integer.toString(y + 1));
			Clusters.add(new Services_cluster(layer, n_cluster, Base_services,res));
			
			// Litteraux collects every cluster's outputs in cluster order, duplicates kept.
			for (int t1 = 0; t1 < Clusters.get(y).getConcepts_outputs().size(); t1++) {
				Litteraux.add(Clusters.get(y).getConcepts_outputs().get(t1));
			}
			
			
		}
	}
	
	/**
	 * Re-parses the whole file on each call and returns the first Etage whose ID contains ID_etage as a
	 * substring, so "1" also matches "10".
	 */
	public  Element  rechercher_etage (File Base_services, String ID_etage) {

		SAXBuilder builder = new SAXBuilder();
		try {
			Document document = builder.build(Base_services);
			Element rootNode = document.getRootElement();
			List listniveaux = rootNode.getChildren("Etage");// les niveaux

			for (int l = 0; l < listniveaux.size(); l++) {

				Element node = (Element) listniveaux.get(l);
				String ID = node.getAttributeValue("ID");

				// An Etage without an ID attribute throws here.
				if (ID.contains(ID_etage)) {
					return node;
				}
			}

		} catch (JDOMException e) {

			throw new RuntimeException(e);
		} catch (IOException e) {

			throw new RuntimeException(e);
		}
		// Reached on no match only; a parse or read failure is thrown with its cause.
		return null;

	}







}
