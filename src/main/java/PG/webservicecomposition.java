/*
 * Builds a concept hierarchy from an OWL taxonomy, then a three-layer planning graph of
 * web-service clusters, then every candidate composition over eight clusters, and finally runs a
 * harmony search that improves those compositions against a fixed request. main does all of this
 * in one pass, and each stage reads what the stage before it built. The concept matrix res is
 * passed into every layer and into the request service. The clusters feed both the exhaustive
 * enumeration, whose results seed the harmony memory, and the search loop, which replaces the
 * worst stored composition whenever a new one scores a higher fitness.
 */
package PG;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.Ontology;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class webservicecomposition {

	/**
	 * A file URL relative to the working directory, so the program must be started from the folder
	 * that holds data/.
	 */
	private static String ontology_path = "file:data/Taxonomy.owl";
	/**
	 * Runs the stages strictly in order: ontology, concept matrix, planning graph, enumeration,
	 * semantic links, memory, search. The paths, the request and the search parameters are all
	 * fixed in the code.
	 */
	public static void main(String[] args) {
		
		
		
		// création de l'ontologie du service web 
		OntModel ontologie = ModelFactory.createOntologyModel(OntModelSpec.OWL_DL_MEM);

		System.out.println("bonjour");
		
		ontologie.read(ontology_path);
		// Listing statements on the base model returns only the rdf:type owl:Class statements
		// written in the file.
		Model model1 = ontologie.getBaseModel(); // extraire le model contenant 
		                                         //les classes et les propriétes
		
		
		List<String> concepts = new ArrayList<String>(); // la liste de concepts
       
		//remplir la liste des concpets
		StmtIterator iter = model1.listStatements(null, RDF.type, OWL.Class);

		while (iter.hasNext()) {
			Statement stmt    = iter.nextStatement();  // get next statement
			Resource classe  = stmt.getSubject();     // get the subject
			// Resources without a local name, such as anonymous class expressions, are skipped, so
			// concepts holds only named classes.
			if(classe!=null && classe.getLocalName()!=null)
			{
				concepts.add(classe.getLocalName());
				
			}
		}
		
		/***construction de la matrice des concepts 
		 * *********L'appelle de méthode : getParentListDirect
		 * ****getParentListIndirect
		 * ********getChildrenListDirect
		 * ******getChildrenListIndirect
		 * 
		 * ***********pour chaque concept nous appliquons les 4  méthode et 
		 * *****le resultat sera stocker dans un arraylist on remplit la matrice par les 4 arraylist extrait càd:
		 * *largeturi_asc; largeturi_desc; Asc_direct_uri; Desc_direct_uri;
		 * ************************************************************************************************/

	   	      
		Matrice_conc res = new Matrice_conc();
        //get the URI of the ontology 
         ExtendedIterator<Ontology> iter2 = ontologie.listOntologies ();
         // The file must declare an ontology header; with none, next() throws
         // NoSuchElementException. Only the first header found is used.
         Ontology onto = iter2.next();
         String onto_URI =  onto.getURI();
		
		
		
	  for (int j=0; j<concepts.size(); j++)
	  		{
	  		
		   // Rebuilds the full class URI from the local name. This only finds the class when it is
		   // declared in the ontology's own namespace.
		   String cpp = onto_URI+"#"+concepts.get(j);
		 
	  	   // largeturi-asc
		ArrayList <String> conc_asc = getParentListIndirect(cpp,ontologie);
		  // conc_asc grows inside this loop and size() is read again on each pass, so each added
		  // ancestor is expanded in turn, which also collects ancestors of ancestors. The
		  // duplicate check keeps each name once, so the loop ends even when the hierarchy has
		  // cycles.
		  for(int j1=0; j1<conc_asc.size();j1++)
			  {
			  		if(!conc_asc.isEmpty())
			  		{
				     if(conc_asc.get(j1)!=null)
		   	              {
			  		
			  		// largeturi-asc
			  		String cpp1= onto_URI+"#"+conc_asc.get(j1);
			  		ArrayList <String> conc_par = getParentListIndirect(cpp1,ontologie);
			  		for(int y=0; y<conc_par.size(); y++)
			  		{
			   	    		 // verif_concept matches whole names, so "con12" is added even when
			   	    		 // "con123" is listed.
			   	    		 if(conc_par.get(y)!=null && !verif_concept(conc_par.get(y),conc_asc))
			      	   			{
			   	        			 conc_asc.add(conc_par.get(y));
			   	    			}
			   	    		 else{System.out.println("false");}
			  		}   	
		               }
			  		}
					}
		 
					// Asc-Direct
						ArrayList <String> conc_asc_D = getParentListDirect(cpp,ontologie);

					// largeturi-desc
					ArrayList <String> conc_desc = getChildrenListIndirect(cpp,ontologie);
					  // Same growing-list expansion as the ancestor loop above, here collecting
					  // descendants of descendants.
					  for(int j1=0; j1<conc_desc.size();j1++)
					  {
						if(!conc_desc.isEmpty())
						{
				    	  			if(conc_desc.get(j1)!=null)
				    	  			{
					  		String cpp1= onto_URI+"#"+conc_desc.get(j1);
					  		ArrayList <String> conc_enf = getChildrenListIndirect(cpp1,ontologie);
		   	     	 for(int y=0; y<conc_enf.size(); y++)
							  		{
							   	    		 if(conc_enf.get(y)!=null && !verif_concept(conc_enf.get(y),conc_desc))
							      	   			{
							   	        			 conc_desc.add(conc_enf.get(y));
							   	    			}
							   	    		 else{System.out.println("false");}
							  		} 
				    	  			}
						}
					  }

				      // Desc_direct_uri
					ArrayList <String> conc_desc_D = getChildrenListDirect(cpp,ontologie);
						
						
	 // Holds, for one concept, its full ancestor and descendant lists and its direct parents and
	 // children. The same res object is shared by every layer and by the request.
	 concept_model cp = new concept_model(concepts.get(j),conc_asc,conc_asc_D,conc_desc,conc_desc_D);
	 res.ajout_concept(cp);
		  		
	  }
	 
		
	 		
		File Base_services = new File("data/BaseWS2.xml");
		
	    ArrayList <Pg_layer> planning_Graph =new ArrayList<Pg_layer>();
	    
	   // construction des couches du planning graph
	    int[] layer = {1,2,3};
	
	    Long h1=System.currentTimeMillis();
	    
	    // The layers must be built in the order 1, 2, 3, because cases 2 and 3 read the layer just
	    // before them by position in planning_Graph.
	    for (int j=0;j<layer.length;j++)
	    {

			switch(layer[j])
			{
			case 1: {
				
				
				// Layer 1 keeps only the literals its constructor produced.
				planning_Graph.add(new Pg_layer (Base_services,"1",res)); 
				break;
			}
			case 2 : {
				 
				 
				// construction de la couche 2
					planning_Graph.add(new Pg_layer(Base_services,"2",res));
					// Copies the literals of layer 1 into layer 2, after whatever its constructor
					// placed there. Literals therefore build up from layer to layer.
					for(int k=0;k<planning_Graph.get(0).getLitteraux().size();k++)
						{planning_Graph.get(1).Litteraux.add(planning_Graph.get(0).getLitteraux().get(k));}
					
					break;
					}
				
			case 3:  {
				
				 
				// construction de la couche 3
					planning_Graph.add(new Pg_layer (Base_services,"3",res));
					// Layer 3 receives layer 2's literals, which already include those of layer 1.
					for(int k=0;k<planning_Graph.get(1).getLitteraux().size();k++)
						{planning_Graph.get(2).Litteraux.add(planning_Graph.get(1).getLitteraux().get(k));}
					
					break;
					}
			
			}
	    }
	    Long h2=System.currentTimeMillis();
	    // Elapsed wall-clock time, in milliseconds, for building the three layers only.
	    Long h3=h2-h1;
	    System.out.println("****Temps construction PG************"+h3);   
	    // Afficher le planning graph
	    System.out.println("******Affichage de Planning Graph*****");
	    for (int r=0;r<planning_Graph.size(); r++)
	    {System.out.println("****La couche N° "+r+"  ******");
	    	for (int y =0;y<planning_Graph.get(r).getClusters().size();y++)
	    	{
	    		System.out.println("****Le cluster N° "+(y+1)+"  ******");
	    		System.out.println("Ses services sont :");
	    		for (int h=0;h<planning_Graph.get(r).getClusters().get(y).getServices().size();h++)
	    		{
	    			System.out.println("Le nom du service N° "+(h+1)+" est:"+planning_Graph.get(r).getClusters().get(y).getServices().get(h).getService_name());
	    		}
	    	}
	    	System.out.println("****Les litteraux de la couche N° "+r+" sont: ");
	    	for(int e=0;e<planning_Graph.get(r).getLitteraux().size();e++)
	    	{
	    	System.out.println(planning_Graph.get(r).getLitteraux().get(e).getConcept_name());
	    	
	    		
	    	}

	    }
	    //////////Construction des  compositions possibles
	    
	    
	    Long b1=System.currentTimeMillis();
	        // Flattens the clusters of all layers in layer order. In the search loop, the index jj
	        // is both a cluster position here and a service position inside a composition. The two
	        // line up when layer 0 holds two clusters and layers 1 and 2 hold three each.
	        ArrayList<Services_cluster> CLUSTERS = new ArrayList<Services_cluster>();
		for (int r=0;r<planning_Graph.size(); r++)
	    {
	    	for (int y =0;y<planning_Graph.get(r).getClusters().size();y++)
	    	{
	    		CLUSTERS.add(planning_Graph.get(r).getClusters().get(y));
	    	}
	    }

		//CONSTRUCTION DES COMPOSITIONS
		    
		    
		    ArrayList<ServiceWeb> Composition1 = new ArrayList<ServiceWeb>();
			 ArrayList<ArrayList<ServiceWeb>> resul = new ArrayList<ArrayList<ServiceWeb>>();
		    
		    
		    // Eight nested loops pick one service each from clusters 0–1 of layer 0 and clusters
		    // 0–2 of layers 1 and 2. Each call to get throws IndexOutOfBoundsException if a layer
		    // has fewer clusters. The number of results is the product of the eight cluster sizes;
		    // for example, 5 services per cluster gives 5^8 = 390625 compositions.
		    for (int i1=0;i1<planning_Graph.get(0).getClusters().get(0).getServices().size();i1++)
		    {	        	
		    Composition1.add(planning_Graph.get(0).getClusters().get(0).getServices().get(i1));
	    	for (int i2=0;i2<planning_Graph.get(0).getClusters().get(1).getServices().size();i2++)
	    	{
	    		Composition1.add(planning_Graph.get(0).getClusters().get(1).getServices().get(i2));
	    		for (int i3=0;i3<planning_Graph.get(1).getClusters().get(0).getServices().size();i3++)
	    		{
	    			Composition1.add(planning_Graph.get(1).getClusters().get(0).getServices().get(i3));
	    			for (int i4=0;i4<planning_Graph.get(1).getClusters().get(1).getServices().size();i4++)
		    		{
	    				Composition1.add(planning_Graph.get(1).getClusters().get(1).getServices().get(i4));
	    				for (int i5=0;i5<planning_Graph.get(1).getClusters().get(2).getServices().size();i5++)
			    		{
	    					Composition1.add(planning_Graph.get(1).getClusters().get(2).getServices().get(i5));
	    					for (int i6=0;i6<planning_Graph.get(2).getClusters().get(0).getServices().size();i6++)
				    		{
	    						Composition1.add(planning_Graph.get(2).getClusters().get(0).getServices().get(i6));
	    						for (int i7=0;i7<planning_Graph.get(2).getClusters().get(1).getServices().size();i7++)
					    		{
	    							Composition1.add(planning_Graph.get(2).getClusters().get(1).getServices().get(i7));
	    							for (int i8=0;i8<planning_Graph.get(2).getClusters().get(2).getServices().size();i8++)
						    		{
	    								Composition1.add(planning_Graph.get(2).getClusters().get(2).getServices().get(i8));
	    								
	    								// Composition1 is reused as a stack, so a fresh copy is
	    								// stored for each result. Storing Composition1 itself
	    								// would leave every entry pointing at one list that ends
	    								// up empty.
	    								ArrayList<ServiceWeb> list = new ArrayList<ServiceWeb>();
	    								for (ServiceWeb S : Composition1)
	    								{list.add(S);}
						    			    
	    								resul.add(list);    
	    								// Each level removes the service it added at its own index
	    								// after its inner loop finishes. At the innermost level
	    								// the list therefore always holds exactly eight services.
	    								Composition1.remove(7);
						    		}
	    							Composition1.remove(6);
					    		}
	    						Composition1.remove(5);
				    		}
	    					Composition1.remove(4);
			    		}
	    				Composition1.remove(3);
		    		}
	    			Composition1.remove(2);
	    		}
	    		Composition1.remove(1);
	    	}
	    	// Clearing index 0 leaves Composition1 empty before the next service of the first
	    	// cluster is added.
	    	Composition1.remove(0);
		   

		   
		     }

		  
		    
		    Long b2=System.currentTimeMillis();
		    
		    Long b3=b2-b1;
		    System.out.println("****Temps récupération compositions possibles************"+b3);   
		    
		    
		    /*******Etablissement des liens sémantiques**************/
			
			
Long g1 = System.currentTimeMillis();	
			


// Gives each position in a composition the positions of two earlier services it links to.
// Positions 0–1 get (null, null), 2–4 get (0, 1), 5 gets (2, 3), and 6–7 get (3, 4). Compositions
// share the cluster service objects, so one service is set again for every composition that
// contains it, each time with the values for its position.
for(int y=0;y<resul.size();y++)
{
	for(int h=0;h<resul.get(y).size();h++)
	{
		switch(h)
{
case 0: {
	// Arrays.asList allows null elements, so the first two positions get a two-element list of
	// nulls rather than an empty list.
	ArrayList<Integer> liens0 = new ArrayList<Integer>(Arrays.asList(null,null));
	 resul.get(y).get(h).setLiens_sémantiques(liens0);
	break;
}
case 1: {
	ArrayList<Integer> liens00 = new ArrayList<Integer>(Arrays.asList(null,null));
	resul.get(y).get(h).setLiens_sémantiques(liens00);
	
	break; 	
}
case 2: {
	ArrayList<Integer> liens1 = new ArrayList<Integer>(Arrays.asList(0,1));
	 resul.get(y).get(h).setLiens_sémantiques(liens1);
	 break;
}
case 3:
{
	ArrayList<Integer> liens2 = new ArrayList<Integer>(Arrays.asList(0,1));
	 resul.get(y).get(h).setLiens_sémantiques(liens2);  
	 
	break;
}
case 4:{
	ArrayList<Integer> liens3 = new ArrayList<Integer>(Arrays.asList(0,1));
	 resul.get(y).get(h).setLiens_sémantiques(liens3); 
	  break;
}
case 5:{
	ArrayList<Integer> liens4 = new ArrayList<Integer>(Arrays.asList(2,3));
	 resul.get(y).get(h).setLiens_sémantiques(liens4);
	  break;
}
case 6:
{
    ArrayList<Integer> liens5 = new ArrayList<Integer>(Arrays.asList(3,4));
	 resul.get(y).get(h).setLiens_sémantiques(liens5); 
	 
	  break;}
case 7:{

	ArrayList<Integer> liens6 = new ArrayList<Integer>(Arrays.asList(3,4));
	 resul.get(y).get(h).setLiens_sémantiques(liens6);
	  break;
	  }

}
	}
	
}
Long g2=System.currentTimeMillis();
Long g3=g2-g1;
System.out.println("****Temps d'établissement des liens sémantiques************"+g3); 
   
    
			
			//création du service requête
			ArrayList <String> request_inputs =new ArrayList<>(Arrays.asList("con1967331103" ,"con922980736"   ,"con1114892185","con113961656","con2037173514" ,"con1340188317"));
			ArrayList <String> request_outputs = new ArrayList<>(Arrays.asList("con795585926" ,"con658564009"  ,"con1797948864" ,"con273102605","con1027436158")); 
		
			// The request's input and output lists hold concept names of the same form as the
			// local names gathered from the ontology. res is passed in alongside them.
			ServiceWeb request = new ServiceWeb(1,"requette",request_inputs,request_outputs,10.0,5.0,8.0,1.0,5.0,res);
			// paramètres de l'algorithme
			int HMS =200,Maxiteration = 1000,nbrcompositions = 200,nbrclusters=8, nbrProvider=5;
			
			double HMCR = 0.99,HMCR_max = 0.95,HMCR_min = 0.6,PAR = 0.3,Par_min = 0.01,Par_max = 0.99;
			   float pas = 0.01f;
			
			Long p1=System.currentTimeMillis();
			// Seeded from the enumerated compositions in resul, with HMS, 200, as its size. Later
			// nextInt(HMS) calls pick positions 0–199, so the memory must hold at least HMS
			// solutions.
			HarmonyMemory popu1 = new HarmonyMemory(resul,HMS);
			Long p2=System.currentTimeMillis();
			Long p3=p2-p1;
		    System.out.println("****Temps de génération de la mémoire************"+p3); 
			Long tt1=System.currentTimeMillis();
			for(int h=0;h<popu1.getSolutions().size();h++){
				System.out.println("la composition N°"+(h+1));
				for(int t1 =0;t1<popu1.getSolutions().get(h).getServices().size();t1++)
				{
					System.out.println("le service N° :"+(t1+1)+" son id :"+popu1.getSolutions().get(h).getServices().get(t1).getId_service()+" son nom :"+popu1.getSolutions().get(h).getServices().get(t1).getService_name());
				}
			
				
				
				 // The search later compares getFITNESS values, so each stored composition is
				 // scored against the request and for QoS here first.
				 popu1.getSolutions().get(h).calcul_similarité_composition1(request);
				 popu1.getSolutions().get(h).evaluate_qos();
				 popu1.getSolutions().get(h).affiche_composition();
				 
			}
			HarmonyMemory bestharmonyM = new HarmonyMemory(popu1); //best harmonie memory
			
			//trouver la meillure composition dans la mémoire
			Double max = 0.0;
			// Both maxima start at 0.0, so if every score is at or below zero the printed maximum
			// stays 0.0.
			Double max_fitness = 0.0;
			for (int h=0;h<popu1.getSolutions().size();h++)
			{
				if(popu1.getSolutions().get(h).getScore_similarité()>max)
				{max = popu1.getSolutions().get(h).getScore_similarité();}
				System.out.println("Le score de similarité de la "+(h+1) +" composition est  :"+popu1.getSolutions().get(h).getScore_similarité() +" qualité de service"+popu1.getSolutions().get(h).getPNF_val_fitnes()+"fitness globale"+popu1.getSolutions().get(h).getFITNESS());
				if(popu1.getSolutions().get(h).getFITNESS()>max_fitness)
				{max_fitness = popu1.getSolutions().get(h).getFITNESS();}
			}
			System.out.println("le score maximale est :"+max+"     la fitness globale   :"+max_fitness);
			
			                                    /*******algmhs********/ 
			
			int it=1;
			while(it<=Maxiteration)
			{ 
				System.out.println("l'itération numéro :"+it);
				ArrayList<ServiceWeb> NouvelleHarmony = new ArrayList<ServiceWeb>();
				// HMCR falls linearly from 0.95 toward 0.6 over the run, while PAR rises from 0.01
				// toward 0.99. For it = 500: HMCR_it = 0.95 − 0.35·500/1000 = 0.775 and PAR_it =
				// 0.01 + 0.98·0.5 = 0.5.
				double HMCR_it=HMCR_max - ((HMCR_max - HMCR_min)*it)/Maxiteration;
				double PAR_it = Par_min +((Par_max - Par_min)*it)/Maxiteration; 
				System.out.println("la valeur de HMCR de l'itération :"+it+"est"+HMCR_it);
				System.out.println("la valeur de PAR de l'itération :"+it+"est"+PAR_it);
				
				
				int gbh=1;
				// Builds one new service per cluster, making three choices. With probability 1 −
				// HMCR_it it picks a random provider. Otherwise, with probability PAR_it, it
				// adjusts the pitch, and if not, it copies from memory. At it = 500 that is 0.225
				// random, 0.3875 pitch adjustment and 0.3875 memory copy.
				for(int jj=0;jj<CLUSTERS.size();jj++)
				{ 
					System.out.println("la valeur de jj"+jj);
					Random rd = new Random();
				    //le r1
					double r1 = rd.nextDouble();
					System.out.println("la valeur de r1 :"+r1);
					if(r1<HMCR_it)
					{
					//chercher la num de l'harmonie aléatoire
					int numharmmem = rd.nextInt(HMS);
					System.out.println("la valeur de numharmmem :"+numharmmem);
						System.out.println("Affichage de l'harmonie aléatoire :");
						for(int t1 =0;t1<popu1.getSolutions().get(numharmmem).getServices().size();t1++)
						{
							System.out.println("le service N°"+(t1+1)+"son nom"+popu1.getSolutions().get(numharmmem).getServices().get(t1).getService_name());
						}
						double r2 = rd.nextDouble();
						System.out.println("la valeur de r2 :"+r2);
						if(r2<PAR_it)
						{
							System.out.println("Affichage de gbh"+gbh);
						if(gbh==1) 
						{										
							// Passes the full memory size so that all stored compositions are
							// considered when taking the fittest one.
							Composition best_meilleure_harmonie = popu1.getFittest(popu1.getSolutions().size());
							
							//choisir n'import quelle éléments de cette harmonie
							int index_best =rd.nextInt(nbrProvider);
							System.out.println("Affichage de index_best"+index_best);
							NouvelleHarmony.add(CLUSTERS.get(jj).getServices().get(best_meilleure_harmonie.getServices().get(index_best).getId_service()));
			
						}
						else
						{
							// numv picks the neighbouring harmony. A value of 1 takes the previous
							// one in memory and 0 takes the next, and the step is derived from the
							// distance between the two ids.
							int numv=rd.nextInt(2);//pour tester les deux valeur -1et +1
							System.out.println("la valeur de numv :"+numv);
							if(numv==1)
							{//faire appelle à la fonction du passage
								
								// Java's % keeps the sign, so for numharmmem = 0 this gives −1.
								// The check below then wraps it to nbrcompositions − 1, which is
								// 199.
								int num = (numharmmem-1)%nbrcompositions;
								
								if(num<0){num=nbrcompositions-1;}
								System.out.println("la valeur de num  :"+num);

								int diff = Math.abs(popu1.getSolutions().get(num).getServices().get(jj).getId_service()-popu1.getSolutions().get(numharmmem).getServices().get(jj).getId_service());
								System.out.println("la valeur de diff :"+diff);
								System.out.println("afficher le math round "+Math.round(pas*diff));
								// Moves the id by 1% of the id distance, rounded, and wraps it
								// into the provider range. For example, id 3 with diff 150 gives
								// Math.round(1.5f) = 2, and (3 + 2) % 5 = 0.
								int index_service = (popu1.getSolutions().get(numharmmem).getServices().get(jj).getId_service()+Math.round(pas*diff))%nbrProvider;
								System.out.println("la valeur de index :"+index_service);
								NouvelleHarmony.add(CLUSTERS.get(jj).getServices().get(index_service));
							}
					    	if(numv==0)
							{
								//faire appelle à la fonction du passage
								int num = (numharmmem+1)%nbrcompositions;
								if(num>=nbrcompositions){num=0;}
								System.out.println("la valeur de num  :"+num);
								int diff =Math.abs(popu1.getSolutions().get(num).getServices().get(jj).getId_service()-popu1.getSolutions().get(numharmmem).getServices().get(jj).getId_service());
								System.out.println("la valeur de diff :"+diff);
								System.out.println("afficher le math round "+Math.round(pas*diff));
								int index_service = (popu1.getSolutions().get(numharmmem).getServices().get(jj).getId_service()+Math.round(pas*diff))%nbrProvider;
								System.out.println("la valeur de index :"+index_service);
								NouvelleHarmony.add(CLUSTERS.get(jj).getServices().get(index_service));
							}
						} 
						}
						else
						{
							
						 	// choisir le element num jj dans le harmonie aléatoire 
							int position=popu1.getSolutions().get(numharmmem).getServices().get(jj).getId_service();
							System.out.println("la valeur de position :"+position);
							NouvelleHarmony.add(CLUSTERS.get(jj).getServices().get(position));
							
							
						}
					}
					else
					{
						// on va génerer le num du provider
						int pp = rd.nextInt(nbrProvider);
						System.out.println("la valeur de pp :"+pp);
						NouvelleHarmony.add( CLUSTERS.get(jj).getServices().get(pp));
						
					}
					
				}
				 for(int g=0;g<NouvelleHarmony.size();g++)
				 {
					 System.out.println("le id du "+(g+1)+" service de la nouvelle harmony :"+NouvelleHarmony.get(g).getId_service()+"son nom :"+NouvelleHarmony.get(g).getService_name());
				 }
				
				//création du nouveau harmony 
				 ArrayList<ServiceWeb> list = new ArrayList<ServiceWeb>();
				 for (ServiceWeb S : NouvelleHarmony)
				 {list.add(S);} 
				 // The new composition gets its own list of the chosen service references, one for
				 // each cluster visited in CLUSTERS.
				 Composition NouvelleHarmony1 = new Composition (list) ;
				
				
				 // Scored the same way as the memory contents, so its FITNESS can be compared with
				 // theirs.
				 NouvelleHarmony1.calcul_similarité_composition1(request);
				 NouvelleHarmony1.evaluate_qos();
				 NouvelleHarmony1.affiche_composition();
				 Composition meilleure_harmonie =popu1.getFittest(popu1.getSolutions().size());
				 Composition mauvaise_harmonie = popu1.getmauvaise(popu1.getSolutions().size());
				 System.out.println("la fitness de mauvaise harmony"+mauvaise_harmonie.getFITNESS());
				 // Replaces the worst stored composition only if the new one's fitness is strictly
				 // higher; on a tie the old one stays.
				 if(NouvelleHarmony1.getFITNESS()>mauvaise_harmonie.getFITNESS())//mettre à jour la mémoire
				 {
					 // Finds where the worst composition sits so that set can overwrite that slot
					 // and keep the memory size at HMS.
					 int position_har = popu1.recherche_harmonie(mauvaise_harmonie);
					 System.out.println("la position de la mauvaise harmonie  :"+position_har);
					 popu1.getSolutions().set(position_har,NouvelleHarmony1);
					 System.out.println("la fitness de nouvelle harmony"+popu1.getSolutions().get(position_har).getFITNESS());
				 }
				 System.out.println("la meilleure harmonie avant affichage final de la mémoire :"+it);
				 popu1.getFittest( popu1.getSolutions().size());
				 it=it+1;
				 System.out.println("la meilleure harmonie de l'itération :"+it);
				 popu1.getFittest( popu1.getSolutions().size());
				 
			}
			
			System.out.println("la meilleure harmonie finale :");
			 popu1.getFittest( popu1.getSolutions().size());
			Long tt2=System.currentTimeMillis();
			// Counts from just after the memory was built, so this time covers scoring the memory
			// and the whole search loop. It leaves out building the graph and the memory.
			Long tt3=tt2-tt1;
			System.out.println("**********************************************************************************");
			System.out.println("Temps d'éxécution global :"+tt3+" millisecondes");
		
	}
	

	// méthode de récupération des éléments connexes amont à un concept
		public static ArrayList<String> getParentListIndirect(String classeURI,OntModel ontologie) {
			// Returns the local names of the superclasses that listSuperClasses(false) lists,
			// which includes indirect ones. Anonymous superclasses give null names, which is why
			// callers test entries for null.
			ArrayList<String> conceptParent = new ArrayList<String>();
			
			 // getOntClass finds nothing when the URI is not a declared class in the model.
			 OntClass thing = ontologie.getOntClass(classeURI);
			 
			 ExtendedIterator iterator = thing.listSuperClasses(false);
			 while (iterator.hasNext()) {
			            OntClass classeParent  = ((OntClass) iterator.next());
			            conceptParent.add(classeParent.getLocalName());
			        }
			 
			 
		
			return conceptParent;
		}
		
		
		public static ArrayList<String> getParentListDirect(String classeURI,OntModel ontologie) {
			ArrayList<String> conceptParent = new ArrayList<String>();
			
			 OntClass thing = ontologie.getOntClass(classeURI);
			 
			 // With true, only the immediate superclasses are listed.
			 ExtendedIterator iterator = thing.listSuperClasses(true);
			 while (iterator.hasNext()) {
			            OntClass classeParent  = ((OntClass) iterator.next());
			            conceptParent.add(classeParent.getLocalName());
			        }
			 
			 
		
			return conceptParent;
		}
		
		
		// conceptDescendant se trouve les élements  connexes avals a un concepts
		public static ArrayList<String> getChildrenListIndirect(String classeURI ,OntModel ontologie) {
			ArrayList<String> conceptchildren = new ArrayList<String>();
			
			 OntClass thing = ontologie.getOntClass(classeURI);
			 
			 // Same as the parent version but walks down: listSubClasses(false) includes indirect
			 // subclasses, and anonymous ones give null names.
			 ExtendedIterator iterator = thing.listSubClasses(false);
			 while (iterator.hasNext()) {
			            OntClass classeChild  = ((OntClass) iterator.next());
			            conceptchildren.add(classeChild.getLocalName());
			        }
			 
			 
			
			return conceptchildren;
		}
		
         //conceptDescendantDirect se trouve les élements connexes avals directes d'un concept 

		public static ArrayList<String> getChildrenListDirect(String classeURI,OntModel ontologie) {
			ArrayList<String> conceptchildren = new ArrayList<String>();
			
			 OntClass thing = ontologie.getOntClass(classeURI);
			 
			 // With true, only the immediate subclasses are listed.
			 ExtendedIterator iterator = thing.listSubClasses(true);
			 while (iterator.hasNext()) {
			            OntClass classeChild  = ((OntClass) iterator.next());
			            conceptchildren.add(classeChild.getLocalName());
			        }
			 
			 
		
			return conceptchildren;
		}
		/**
		 * Returns true if any entry equals co. An empty list returns false.
		 */
		public static boolean verif_concept(String co, ArrayList<String> concepts) {
			boolean trouve = false;
			// Compares with equals, so the match is exact and case-sensitive. The loop keeps
			// scanning after a match, which does not change the result.
			for(int f=0;f<concepts.size();f++)
			{
				if(concepts.get(f).equals(co)){trouve = true;};
			}
			
			return trouve;
		}

}
