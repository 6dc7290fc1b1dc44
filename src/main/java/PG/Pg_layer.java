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
		ArrayList<String> Serv = new ArrayList<>();
		Serv = Services1;
		
		ArrayList<String> Litt = new ArrayList<>();
		Litt = Litteraux1;
		
		Services = new ArrayList<>();
		// A null service list leaves Services empty; the concept list is read unconditionally, so
		// a null Litteraux1 throws on its size() call.
		if (Serv != null) {
			for (int t = 0; t < Serv.size(); t++) {
				Services.add(new ServiceWeb(Serv.get(t).toString(), xmlFile,xmlFile1));
				
			}
		}
		for (int t1 = 0; t1 < Litt.size(); t1++) {
			
		}
		

	}
	
	//creation du Pg de service par niveau Pg_ni
	public Pg_layer(File Base_services, String i,Matrice_conc res) {

		// A null layer (no match, or a parse failure) makes the attribute read below throw a
		// NullPointerException.
		Element layer = rechercher_etage(Base_services, i);
		String nbr_cluster = layer.getAttributeValue("TotalCluster");
		// TotalCluster must be a plain integer string; anything else throws NumberFormatException.
		int nbr_c = Integer.valueOf(nbr_cluster);
		
		Clusters = new ArrayList<>();
		Litteraux = new ArrayList<>();
		

		for (int y = 0; y < nbr_c; y++) {
			int yy = y + 1;
			String yyy = Integer.toString(yy);
			// Cluster ids are built as "00" plus the 1-based index, e.g. index 0 gives "001" and
			// index 11 gives "0012".
			String n_cluster = "00".concat(yyy);
			Clusters.add(new Services_cluster(layer, n_cluster, Base_services,res));
			
			// Litteraux collects every cluster's outputs in cluster order, duplicates kept.
			for (int t1 = 0; t1 < Clusters.get(y).getConcepts_outputs().size(); t1++) {
				Litteraux.add((concept_model) Clusters.get(y).getConcepts_outputs().get(t1));
			}
			
			
		}
	}
	
	/**
	 * Re-parses the whole file on each call and returns the first Etage whose ID contains i as a
	 * substring, so "1" also matches "10".
	 */
	public  Element  rechercher_etage (File Base_services, String i) {

		String ID_etage = i;
		SAXBuilder buildee = new SAXBuilder();
		Document documentt = null;
		try {
			documentt = buildee.build(Base_services);
			Element rootNode2 = documentt.getRootElement();
			List listniveaux = rootNode2.getChildren("Etage");// les niveaux
			String ch = ID_etage;

			for (int l = 0; l < listniveaux.size(); l++) {

				Element node = (Element) listniveaux.get(l);
				String ID = node.getAttributeValue("ID");

				// An Etage without an ID attribute throws here.
				if (ID.contains(ch)) {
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
