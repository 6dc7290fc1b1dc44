/*
 * Models one candidate service composition as an ordered list of ServiceWeb entries and scores it.
 * calcul_similarité_composition1 (or similarité / setScore_similarité) sets the semantic score
 * from request and link matches. evaluate_qos normalises five QoS aggregates to roughly 0..1 and
 * derives a shortfall penalty for each. affiche_composition then combines these into the
 * functional, non-functional, unconstrained and penalised fitness values. Both scoring steps must
 * run before affiche_composition, because the Double fields it reads start as null and unboxing
 * null throws NullPointerException; the stage logic reads fixed positions, so at least eight
 * services are expected.
 */
package PG;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Composition {
	private ArrayList<ServiceWeb> services;		
	/**
	 * Rounded to three decimals when set by calcul_similarité_composition1; a score of 1.0 yields
	 * a functional fitness part of 0.8 through weight_semantic.
	 */
	private Double score_similarité;			
	/**
	 * Sum of the five squared QoS penalties, rounded to three decimals by affiche_composition and
	 * subtracted there to give FITNESS.
	 */
	private Double penalty  ;                   
	private Double Cost_aggregated;
	private Double Avail_aggregated;
	private Double Fiab_aggregated;
	private Double Rep_aggregated;
	private double FITNESS ;//valeur fitness finale avec la pénalité
	/**
	 * PF is weight_semantic times the similarity score, and PNF is weight_QoS times the weighted
	 * QoS sum, both rounded to three decimals; FITNESS_SCG is their sum.
	 */
	private double PF_val_fitnes;
	private double PNF_val_fitnes;
	private double FITNESS_SCG;//valeur fitness sans la fonction de contraintes globales
		
	
	public Double getPenalty() {
		return penalty;
	}

	public void setPenalty(Double penalty) {
		this.penalty = penalty;
	}

	

	

	public Double getFiab_aggregated() {
		return Fiab_aggregated;
	}

	public void setFiab_aggregated(Double fiab_aggregated) {
		Fiab_aggregated = fiab_aggregated;
	}

	public Double getAvail_aggregated() {
		return Avail_aggregated;
	}

	public void setAvail_aggregated(Double avail_aggregated) {
		Avail_aggregated = avail_aggregated;
	}

	
	public double getFITNESS() {
		return FITNESS;
	}

	public void setFITNESS(double fITNESS) {
		FITNESS = fITNESS;
	}

	

	public double getPF_val_fitnes() {
		return PF_val_fitnes;
	}

	public void setPF_val_fitnes(double pF_val_fitnes) {
		PF_val_fitnes = pF_val_fitnes;
	}

	public double getPNF_val_fitnes() {
		return PNF_val_fitnes;
	}

	public void setPNF_val_fitnes(double pNF_val_fitnes) {
		PNF_val_fitnes = pNF_val_fitnes;
	}

	public double getFITNESS_SCG() {
		return FITNESS_SCG;
	}

	public void setFITNESS_SCG(double fITNESS_SCG) {
		FITNESS_SCG = fITNESS_SCG;
	}




	/**
	 * The functional and non-functional weights add to 1.0, so with a score of 0.9 and every QoS
	 * aggregate at 0.5 the two parts are 0.72 and 0.1.
	 */
	Double weight_semantic=0.8;
	Double weight_QoS=0.2;
	
	/**
	 * These five QoS weights sum to 1.0.
	 */
	Double weight_cost=0.2;
	Double weight_time=0.3;
	Double weight_avail=0.2;
	Double weight_fiab=0.2;
	Double weight_rep=0.1;
	
	/**
	 * Each penalty is 0.0 when its normalised aggregate reaches the normalised bound, otherwise
	 * the shortfall; evaluate_qos sets all five and affiche_composition squares them.
	 */
	private Double Cost_penalty ;//c'est la pénalité de la qos 
	private Double Time_penalty ;
	private Double Availability_penalty ;
	private Double Fiability_penalty ;
	private Double Reputation_penalty ;
	
	
	public Double getTime_penalty() {
		return Time_penalty;
	}

	public void setTime_penalty(Double time_penalty) {
		Time_penalty = time_penalty;
	}



	public Double getCost_penalty() {
		return Cost_penalty;
	}

	public void setCost_penalty(Double cost_penalty) {
		Cost_penalty = cost_penalty;
	}



	/**
	 * Per-service minimum levels in raw units, normalised in evaluate_qos with the same worst and
	 * best values as the aggregates (after Math.log for availability and reliability), so the cost
	 * bound becomes (-15 + 30) / 30 = 0.5 whatever the composition size.
	 */
	Double bound_min_cost=-15.0;
	Double bound_min_time=-200.0;
	Double bound_min_avail=0.75;
	Double bound_min_fiab=0.60;
	Double bound_min_rep=0.50;
	
	private Double  ResponseTime_aggregated;
	public Double getCost_aggregated() {
		return Cost_aggregated;
	}

	public void setCost_aggregated(Double cost_aggregated) {
		Cost_aggregated = cost_aggregated;
	}



	public Double getResponseTime_aggregated() {
		return ResponseTime_aggregated;
	}

	public void setResponseTime_aggregated(Double responseTime_aggregated) {
		ResponseTime_aggregated = responseTime_aggregated;
	}

	public Double getScore_similarité() {
		return score_similarité;
	}

	public void setScore_similarité(Double score_similarité) {
		this.score_similarité = score_similarité;
	}

	File file2 = new File("C://Users/user1/Desktop/Base/Testset01/Taxonomy.owl");  
	
	
	
	/**
	 * Starts a one-element composition holding a ServiceWeb constructed from the given one, not
	 * the given reference itself.
	 */
	public Composition(ServiceWeb Service) {
		this.services=new ArrayList<ServiceWeb>();
		this.services.add(new ServiceWeb(Service));
	}
	
	/**
	 * Copies the element references into a new list, so later changes to liste itself do not reach
	 * this composition, while the ServiceWeb objects stay shared.
	 */
	public Composition(ArrayList<ServiceWeb> liste){
		this.services=new ArrayList<ServiceWeb>();
		for(int r=0;r<liste.size();r++){
			this.services.add(liste.get(r));
		}	
		
	}
	
	/**
	 * Leaves services null, so this form only carries a similarity score; the QoS and link scoring
	 * need a service list.
	 */
	public Composition(Double score){
		this.score_similarité=score;
	}

	/**
	 * Returns the internal list itself, so changes made by callers alter this composition;
	 * setServices likewise stores the given reference.
	 */
	public ArrayList<ServiceWeb> getServices() {
		return services;
	}

	public void setServices(ArrayList<ServiceWeb> services) {
		this.services = services;
	}
	
	/**
	 * Exact maps to 1.0, Subsume to 0.9, Plugin to 0.6, and any other label, null included, to 0.0
	 * because the literal is the receiver of equals.
	 */
	public Double getscore(String nbr){
		  Double val;
		  if("Exact".equals(nbr)){
			  val=1.0;
		  }else if("Plugin".equals(nbr)){
			  val=0.6;
		  }else if("Subsume".equals(nbr)){
			  val=0.9;
		  } else{
			  val=0.0;
		  }
		
		return val;
		
	}
	
	/**
	 * Collections.max and Collections.min use natural Double order and throw
	 * NoSuchElementException on an empty list.
	 */
	public Double Max(List<Double> somme_pro){
		return Collections.max(somme_pro);
	}
	
	public Double Min(List<Double> somme_pro){
		return Collections.min(somme_pro);
	}
	
	public Double calcul_similarité_composition(
			ArrayList<String> sorties_service, ArrayList<String> entrées_service) {//les sorties et les entrées du service ou de la requete
		
		Double score;
		
		List<Double> some_similarité = new ArrayList<Double>();
		for (int j = 0; j < entrées_service.size(); j++) 
		{//boucle sur les inputs du premier

			List<Double> some_provisoire = new ArrayList<Double>();
			for (int l = 0; l < sorties_service.size(); l++)
			 {}
			for (int i = 0; i < some_provisoire.size(); i++) {
			}
			score = Max(some_provisoire);
			some_similarité.add(score);
		}
		Double s = 0.0;

		for (int r = 0; r < some_similarité.size(); r++) {
			s = s + some_similarité.get(r);
		}
		// Divides by the number of inputs, so inputs scoring 0.0 still lower the mean; with no
		// inputs this is 0.0 / 0, which yields NaN.
		Double score_similarité_com = s / (entrées_service.size());

		
		
		return score_similarité_com;
	}

	
	/**
	 * Scores semantic consistency. It averages matches of request inputs against services 0 and 1,
	 * and of request outputs against the last three services, printing both averages. Then, for
	 * every service, its inputs are compared with the outputs of each linked service. The mean of
	 * the nonzero link scores, rounded to three decimals, goes into score_similarité; the two
	 * request averages are only printed.
	 */
	public void calcul_similarité_composition1(ServiceWeb request) {
		List<Double> sim_partiels = new ArrayList<Double>();
		List<Double> req_in=new ArrayList<Double>();
		List<Double> req_out=new ArrayList<Double>();
		Double match_req1=0.0;
		Double match_req2=0.0;
		//  les deux premiers services reçoivent les inputs de la requete 
		Double match_req_in=0.0;
		// The first two services are taken as entry points, so the composition needs at least two;
		// service inputs are passed first and request inputs second.
		for(int r=0;r<2;r++){
			match_req_in=	this.services.get(r).calcul_similarité_composition(this.services.get(r).getInputs(), request.getInputs());
			req_in.add(match_req_in);
			System.out.println("le premier score entre inputs requete et service inputs :" + match_req_in);
		}
		
		Double ss = 0.0;

		for (int u = 0; u < req_in.size(); u++) {
			ss = ss + req_in.get(u);
		}
		match_req1=ss/(req_in.size());
		System.out.println("le score entre inputs requete et service inputs :" + match_req1);
		
		for (int h = 0; h < this.services.size(); h++) 
		{

			for (int k = 0; k < this.services.get(h).getLiens_sémantiques().size(); k++) 
			{// parcours de la liste des services reliés par relation sémantique 
				// Each non-null entry of getLiens_sémantiques is used as an index into this
				// composition's services, so it must lie in 0..size-1; null entries are skipped.
				if ((this.services.get(h).getLiens_sémantiques().get(k)) != null)// chaque lien sémantique est l'indice d'un service de la composition
				{

					// entrées du service comparées aux sorties du service relié
					Double re = this.services.get(h).calcul_similarité_composition(this.services.get(h).getInputs(),
							(this.services.get(this.services.get(h).getLiens_sémantiques().get(k)).getOutputs()));

					sim_partiels.add(re);
				}

			}
		}
		
		Double match_req_out=0.0;
		int taille_comp =this.services.size();
		// Starting three from the end makes the loop visit exactly the last three services; fewer
		// than three services gives a negative index.
		int jj=taille_comp-3;
		for(int r=0;r<3;r++){// les trois derniers services fournissent les outputs de la requete
			match_req_out =	this.services.get(jj).calcul_similarité_composition_output(request.getOutputs(), this.services.get(jj).getOutputs());
			req_out.add(match_req_out);
			System.out.println("le premier score entre outputs requete et service outputs :" + match_req_out);
			jj++;
		}
		
		Double sss = 0.0;

		for (int u = 0; u < req_out.size(); u++) {
			sss = sss + req_out.get(u);
		}
		match_req2=sss/(req_out.size());
		System.out.println("le score entre outputs requete et service outputs :" + match_req2);
		
		

		for (int r = 0; r < sim_partiels.size(); r++) {
			System.out.println((r + 1) + " valeur:" + "  " + sim_partiels.get(r));
		}

		Double s = 0.0;
		int nbr_lien = 0;
		for (int r = 0; r < sim_partiels.size(); r++) {
			// Zero link scores are left out of both the sum and the count, so partial scores 0.9,
			// 0.0, 0.6 give 1.5 / 2 = 0.75 rather than 0.5.
			if (sim_partiels.get(r) != 0) {
				nbr_lien++;
				s = s + sim_partiels.get(r);
			}

		}


		Double score_similarité_com;
		System.out.println("affichage de s*** "+s);
		// The else branch covers the case where nothing nonzero was counted, returning 0.0 instead
		// of dividing 0 by 0.
		if(s!=0){
			score_similarité_com  = s / nbr_lien;
			
			System.out.println("affichage de score_similarité_com "+score_similarité_com);

		}
		else {
			score_similarité_com  = 0.0;
			System.out.println("affichage de score_similarité_com "+score_similarité_com);
			
		}
		
		// DecimalFormat follows the default locale's separator, so commas are turned back into
		// dots before parsing; with the default HALF_EVEN rounding, 0.83449 becomes "0.834" and
		// then 0.834.
		DecimalFormat dfa = new DecimalFormat("0.000");
		String stra = dfa.format(score_similarité_com);
		stra = stra.replaceAll(",", ".");
		Double val_ag11 = Double.parseDouble(stra);

		System.out.println("Similarité entre services :" + score_similarité_com + "    et le nombre de liens :" + nbr_lien);
		this.score_similarité = val_ag11;
		System.out.println("le score final de la similarité:" + this.score_similarité);

	}

	
	/**
	 * Normalises each aggregate as (x - worst) / (best - worst) over the composition size (over
	 * the three stages for the response time), then sets each penalty to bound minus value when
	 * the value falls below the normalised bound.
	 */
	public  void evaluate_qos(){
		
		// cost
		Double cost_agr = 0.0;

		for (int u = 0; u < this.services.size(); u++) {
			cost_agr = cost_agr + this.services.get(u).getCost();
		}
		System.out.println("cost agrégé :" + cost_agr);

		// Maps the summed cost from -30 per service (worst) to 0 (best) onto 0..1; with eight
		// services a total of -120 gives (-120 + 240) / 240 = 0.5.
		Double val_ag1 =( (cost_agr -(-30*this.services.size()))/((0*this.services.size())-(-30*this.services.size())));
		DecimalFormat dfa = new DecimalFormat("0.000");

		String stra = dfa.format(val_ag1);
		stra = stra.replaceAll(",", ".");
		Double val_ag11 = Double.parseDouble(stra);

		Cost_aggregated = val_ag11;
		System.out.println("the cost aggregated :" + Cost_aggregated);
		
		
		// calcul de la penalité cost
		//P(x) = 0, if q(x) >= qmin ;
//		P(x) = qmin − q(x), otherwise ;
		
		Double bound_min_c =((bound_min_cost*this.services.size()) - (-30*this.services.size() ))
				/((0*this.services.size())-(-30*this.services.size()));
		
		System.out.println("cost min normalisé  "+bound_min_c );
		
		// Example: an aggregate of 0.4 against the 0.5 bound gives Cost_penalty 0.1; at or above
		// the bound the penalty is 0.0.
		if(Cost_aggregated<bound_min_c){
			Cost_penalty=bound_min_c-Cost_aggregated;
		}
		else Cost_penalty=0.0; 
		System.out.println("cost penalty  "+Cost_penalty);
		
		// time
		
		Double time_agr = 0.0;

		// Services 0-1, 2-4 and 5-7 form three stages; each contributes its smallest response time
		// and the three minima are summed, so only the first eight services count for time.
		Double t1=Math.min(this.services.get(0).getResponseTime(), this.services.get(1).getResponseTime());
		Double t21=Math.min(this.services.get(2).getResponseTime(), this.services.get(3).getResponseTime());
		Double t2=Math.min(t21, this.services.get(4).getResponseTime());
		Double t31=Math.min(this.services.get(5).getResponseTime(), this.services.get(6).getResponseTime());
		Double t3=Math.min(t31, this.services.get(7).getResponseTime());
		time_agr=t1+t2+t3;
		
		System.out.println("time agrégé :" + time_agr);

		// Normalisation uses 300 per stage, since three stage times are summed.
		Double val_ag2 =( (time_agr -(-300*3))/((0*3)-(-300*3)));
		DecimalFormat dfa1 = new DecimalFormat("0.000");

		String stra1 = dfa1.format(val_ag2);
		stra1 = stra1.replaceAll(",", ".");
		Double val_ag22 = Double.parseDouble(stra1);

		ResponseTime_aggregated = val_ag22;
		System.out.println("the time aggregated :" + ResponseTime_aggregated);
		
		// calcul de la penalité time
		//P(x) = 0, if q(x) >= qmin ;
//		P(x) = qmin − q(x), otherwise ;
		
		Double bound_min_t =((bound_min_time*3) - (-300*3 ))
				/((0*3)-(-300*3));
		
		System.out.println("time min normalisé  "+bound_min_t );
		
		// The bound normalises to (-600 + 900) / 900 ≈ 0.333; a total of -450 gives 0.5 and no
		// penalty, while -700 gives 0.222 and a penalty of about 0.111.
		if(ResponseTime_aggregated < bound_min_t){
			Time_penalty=bound_min_t-ResponseTime_aggregated;
		}
		else Time_penalty=0.0; 
		
		
		System.out.println("time penalty  "+Time_penalty);
		
		// availibility 
		Double Av_agr = 0.0;

		for (int u = 0; u < this.services.size(); u++) {
			Av_agr = Av_agr + this.services.get(u).getAvailability();
		}
			
		System.out.println("Availaibility agrégé :" + Av_agr);
		// The sum is normalised between n·ln(0.7) as worst and n·ln(1.0) = 0 as best; the 0.75
		// bound becomes (ln 0.75 − ln 0.7) / −ln 0.7 ≈ 0.193 for any size.
		Double val_agg1 =( (Av_agr -(Math.log(0.7)*this.services.size()))/((Math.log(1.0)*this.services.size())-(Math.log(0.7)*this.services.size())));
		
	    DecimalFormat dfaa = new DecimalFormat("0.000");

		String straa = dfaa.format(val_agg1);
		straa = straa.replaceAll(",", ".");
		Double val_ag111 = Double.parseDouble(straa);

		Avail_aggregated = val_ag111;
		System.out.println("the Avail aggregated :" + Avail_aggregated);
		
		
		// calcul de la penalité availibility
		//P(x) = 0, if q(x) >= qmin ;
//		P(x) = qmin − q(x), otherwise ;
		
		Double bound_min_a =((Math.log(bound_min_avail)*this.services.size()) - (Math.log(0.7)*this.services.size() ))
				/((Math.log(1.0)*this.services.size())-(Math.log(0.7)*this.services.size()));
		
		System.out.println("Avail min normalisé  "+bound_min_a );
		
		// The aggregate is rounded to three decimals but the bound is not, so values within
		// rounding of the bound can still carry a tiny penalty.
		if(Avail_aggregated<bound_min_a){
			Availability_penalty=bound_min_a-Avail_aggregated;
		}
		else Availability_penalty=0.0; 
		
		System.out.println("Availability penalty  "+Availability_penalty);
		
				
		// Fiability : 0.5 ( 50%) à 1.0 ( 100%) 
		Double Fiab_agr = 0.0;

		for (int u = 0; u < this.services.size(); u++) {
			Fiab_agr = Fiab_agr + this.services.get(u).getReliability();
		}
		System.out.println("Fiabilité agrégé :" + Fiab_agr);
		// Same log-scale normalisation with ln(0.5) as worst; the 0.60 bound becomes (ln 0.6 − ln
		// 0.5) / −ln 0.5 ≈ 0.263.
		Double val_agg12 =( (Fiab_agr -Math.log(0.5)*this.services.size())/((Math.log(1.0)*this.services.size())-(Math.log(0.5)*this.services.size())));
		
	    DecimalFormat dfaab = new DecimalFormat("0.000");

		String straab = dfaab.format(val_agg12);
		straab = straab.replaceAll(",", ".");
		Double val_ag111b = Double.parseDouble(straab);

		Fiab_aggregated = val_ag111b;
		System.out.println("the Fiab aggregated :" + Fiab_aggregated);
		
		
		// calcul de la penalité Fiability
		//P(x) = 0, if q(x) >= qmin ;
//		P(x) = qmin − q(x), otherwise ;
		
		Double bound_min_f =((Math.log(bound_min_fiab)*this.services.size()) - (Math.log(0.5)*this.services.size() ))
				/((Math.log(1.0)*this.services.size())-(Math.log(0.5)*this.services.size()));
		
		System.out.println("Fiab min normalisé  "+bound_min_f );
		
		if(Fiab_aggregated<bound_min_f){
			Fiability_penalty=bound_min_f-Fiab_aggregated;
		}
		else Fiability_penalty=0.0; 
		
		System.out.println("Fiability penalty  "+Fiability_penalty);
		
		// Reputation
		Double Rep_agr = 0.0;
		

		Double hh= 0.0;
		
		for (int u = 0; u < this.services.size(); u++) {
		    hh=hh+ (this.services.get(u).getReputation());
		}
		System.out.println("hh   "+hh);
			
		// Reputation uses the mean over services rather than the sum and is then divided by 5, so
		// a mean of 2.5 gives 0.5; its 0.50 bound normalises to 0.1.
		Rep_agr =hh/(this.services.size());
		System.out.println("Reputation agrégé :" + Rep_agr);
		

		Double val_ag_r =( (Rep_agr -0)/(5-0));
		
		
		DecimalFormat df_r = new DecimalFormat("0.000");

		String st_r = df_r.format(val_ag_r);
		st_r = st_r.replaceAll(",", ".");
		Double val_rep = Double.parseDouble(st_r);
		Rep_aggregated = val_rep ;
		System.out.println("the Reputation aggregated :" + Rep_aggregated);
		
		
		// calcul de la penalité Reputation
		//P(x) = 0, if q(x) >= qmin ;
//		P(x) = qmin − q(x), otherwise ;
		
		Double bound_min_r =((bound_min_rep*this.services.size()) - (0*this.services.size() ))
				/((5*this.services.size())-(0*this.services.size()));
		
		System.out.println("Rep min normalisé  "+bound_min_r );
		
		if(Rep_aggregated<bound_min_r){
			Reputation_penalty=bound_min_r-Rep_aggregated;
		}
		else Reputation_penalty=0.0; 
		
		System.out.println("Reputation penalty  "+Reputation_penalty);
		
	}
	
	
	/**
	 * Sets the score directly, bypassing calcul_similarité_composition1 and its three-decimal
	 * rounding.
	 */
	public void similarité(Double score) {
		this.score_similarité = score;
	}

	/**
	 * Each partial result is rounded to three decimals before the next step, so FITNESS_SCG and
	 * FITNESS are built from the rounded PF, PNF and penalty.
	 */
	public void affiche_composition() {
		
		//Partie I :Functionnal parte (task semantic ) 
			Double s1 = this.score_similarité;   
			System.out.println("affichage de s1 "+s1);
							
				Double s11 = weight_semantic * s1;
				DecimalFormat df = new DecimalFormat("0.000");
				String str = df.format(s11);
				System.out.println("affichage de str "+str);
				str = str.replaceAll(",", ".");
				System.out.println("affichage de str "+str);
				Double val1 = Double.parseDouble(str);
				this.PF_val_fitnes=val1;
				
				System.out.println(" **********************************************");
				System.out.println("Partie Fonctionnelle de la valeur fitness:" +this.PF_val_fitnes);
				System.out.println(" **********************************************");

		//Partie II : Non Functionnal part (Quality of Serice) 
		
				
				Double s2 = weight_cost * Cost_aggregated
						+ weight_time * ResponseTime_aggregated
						+ Avail_aggregated * weight_avail
						+ Fiab_aggregated * weight_fiab
						+ Rep_aggregated * weight_rep
						;
				
				// With every aggregate at 0.5 the weighted sum is 0.5, since the five QoS weights
				// add to 1.0, and the non-functional part is 0.2 × 0.5 = 0.1.
				Double s22 = weight_QoS * s2;
				DecimalFormat df1 = new DecimalFormat("0.000");
				String str1 = df1.format(s22);
				
				str1 = str1.replaceAll(",", ".");
				Double val2 = Double.parseDouble(str1);
				this.PNF_val_fitnes=val2;
				
				System.out.println(" **********************************************");
				System.out.println("Partie Non Fonctionnelle de la valeur fitness:" +this.PNF_val_fitnes);
				System.out.println(" **********************************************");
				
				//la valeur objectif
				
				Double s3 =  val1 + val2;
				DecimalFormat df2 = new DecimalFormat("0.000");
				String str2 = df2.format(s3);
				
				str2 = str2.replaceAll(",", ".");
				Double val3 = Double.parseDouble(str2);
				this.FITNESS_SCG=val3;
						
				System.out.println(" **********************************************");
				System.out.println("La valeur fitness sans contraintes globales "+this.FITNESS_SCG );
				System.out.println(" **********************************************");
				
				// La pénalité : somme des carrés des pénalités qos
				Double s4 =  Cost_penalty*Cost_penalty
						+Time_penalty*Time_penalty
						+Availability_penalty *   Availability_penalty
						+Fiability_penalty*Fiability_penalty
						+Reputation_penalty*Reputation_penalty
						;
				 
				DecimalFormat df22 = new DecimalFormat("0.000");
				String str22 = df22.format(s4);
				
				str22 = str22.replaceAll(",", ".");
				// Squaring keeps small shortfalls cheap: a single 0.1 shortfall costs 0.01, while
				// 0.3 costs 0.09.
				Double penalty = Double.parseDouble(str22);
				this.penalty= penalty;
						
				System.out.println("La pénalité est : "+penalty);
		//la valeur fonction fitness
				
				
				Double s5 =  val1 + val2-penalty;
				DecimalFormat df222 = new DecimalFormat("0.000");
				String str222 = df222.format(s5);
				
				str222 = str222.replaceAll(",", ".");
				Double val4 = Double.parseDouble(str222);
				// Example: 0.72 + 0.1 − 0.01 = 0.81, while FITNESS_SCG stays 0.82; HarmonyMemory
				// ranks compositions by FITNESS_SCG, not by this value.
				this.FITNESS=val4;
				
				System.out.println(" **********************************************");
				System.out.println(" la valeur finale de fitness:" +this.FITNESS);
				System.out.println(" **********************************************");

			}

				
				
		
	
}
