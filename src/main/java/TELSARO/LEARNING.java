/*
 * Builds and stores value tables for a two-player bidding game in which each side spends from a
 * stock of up to 10 points and the higher bid scores the round. Each entry is indexed by own
 * points, opponent points, a packed score pair and the bid. The default constructor fills R by
 * exhaustive recursion from the full-stock opening, copies R into Q at end states, then sweeps
 * calcul_Q over the same tree. maxPolicy reads Q to choose bids, update_R shifts R along a
 * player's recorded path, and write_file and the file constructor save and reload both tables.
 */
package TELSARO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LEARNING {
	/**
	 * Points run 0 to 10, hence 11 slots; the 16 states pack two scores of 0 to 3 as own + 4 *
	 * opponent.
	 */
	public static int MATCH_POINT=11, MATCH_ETAT=4*4;
	public double Q[][][][]= new double[MATCH_POINT][MATCH_POINT][MATCH_ETAT][MATCH_POINT];
	public double R[][][][]	= new double[MATCH_POINT][MATCH_POINT][MATCH_ETAT][MATCH_POINT];
	public static int POINT_WIN=100,POINT_LOSE=-100,POINT_DRAW=0;
	public double[][][] E;
	public double[][][] V;
	public LEARNING(){		
		E=new double[LEARNING.MATCH_POINT][LEARNING.MATCH_POINT][LEARNING.MATCH_ETAT];
		V=new double[LEARNING.MATCH_POINT][LEARNING.MATCH_POINT][LEARNING.MATCH_ETAT];
		
		for (int action_current=1; action_current<LEARNING.MATCH_POINT;action_current++){
			calcul_R(LEARNING.MATCH_POINT-1, LEARNING.MATCH_POINT-1, 0, action_current);
			
		}
		for (int action_current=1; action_current<LEARNING.MATCH_POINT;action_current++){
			System.out.println(R[LEARNING.MATCH_POINT-1][LEARNING.MATCH_POINT-1][0][action_current]);
		}
		// End states need Q equal to R before the sweep, because calcul_Q returns at end states
		// without writing Q while their parents read those entries.
		for(int i=0;i<LEARNING.MATCH_POINT;i++){
			for(int j=0;j<LEARNING.MATCH_POINT;j++){
				for(int s=0;s<LEARNING.MATCH_ETAT;s++)
					for(int a=0;a<LEARNING.MATCH_POINT;a++){
						if (PLAYER.is_win(i, j, s)){
							Q[i][j][s][a]=R[i][j][s][a];
							continue;
						}
						if (PLAYER.is_draw(i, j, s)){
							Q[i][j][s][a]=R[i][j][s][a];
							continue;
						}
						if (PLAYER.is_lose(i, j, s)){
							Q[i][j][s][a]=R[i][j][s][a];
							continue;
						}
						
					}
			}
		}
		// Ten passes per opening bid; the convergence flag from calcul_Q is ignored, so the pass
		// count alone bounds the work.
		for (int action_current=1; action_current<LEARNING.MATCH_POINT;action_current++){
			for(int i=1;i<=10;i++)
				calcul_Q(0.95, 1.00, LEARNING.MATCH_POINT-1, LEARNING.MATCH_POINT-1, 0, action_current);			
		}
		for (int action_current=1; action_current<LEARNING.MATCH_POINT;action_current++){
			System.out.println(Q[LEARNING.MATCH_POINT-1][LEARNING.MATCH_POINT-1][0][action_current]);			
		}
	}
	
	
	/**
	 * Adds half of how_match to R at each of the first nb_chose recorded choices; how_match -1
	 * lowers each visited entry by 0.5, and 0 leaves R unchanged.
	 */
	public void update_R(int[] p_c, int[] p_p, int[] etat, int[] a_c, int nb_chose, double how_match){
		double r_new=how_match*0.5;
		if(how_match!=0){
			for (int i=0;i<nb_chose;i++){
				R[p_c[i]][p_p[i]][etat[i]][a_c[i]]+=r_new;
			}
		}
	}
	
	public void update_R(PLAYER A, double how_match){
		update_R(A.p_c, A.p_p, A.e_t, A.a_c, A.nb_chose, how_match);
	}
	
	/**
	 * Repeats the constructor's ten passes so R changes from update_R reach Q; terminal Q entries
	 * are not refreshed here.
	 */
	public void update_Q(){
		for (int action_current=1; action_current<LEARNING.MATCH_POINT;action_current++){
			for(int i=1;i<=10;i++)
				calcul_Q(0.95, 1.00, LEARNING.MATCH_POINT-1, LEARNING.MATCH_POINT-1, 0, action_current);			
		}
		
	}
	
	/**
	 * Reads what write_file produces: one Q line then one R line per entry, in i, j, s, a order. A
	 * line that fails to parse, including the null past end of file, is printed and leaves that
	 * entry at zero.
	 */
	public LEARNING(String filename){
		try {
			FileReader input = new FileReader(filename);
			BufferedReader bufRead = new BufferedReader(input);
			for(int i=0;i<LEARNING.MATCH_POINT;i++){
				for(int j=0;j<LEARNING.MATCH_POINT;j++){
					for(int s=0;s<LEARNING.MATCH_ETAT;s++)
						for(int a=0;a<LEARNING.MATCH_POINT;a++){
							String line=bufRead.readLine();
							try{
								Q[i][j][s][a]=Double.valueOf(line);
								line=bufRead.readLine();
								R[i][j][s][a]=Double.valueOf(line);
							}
							catch(Exception e){
								System.out.println(line);
								System.out.println(e.getMessage());
							}
						}
				}
			}
			bufRead.close();
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("Usage: java ReadFile filename\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * A higher own bid adds 1, a higher opposing bid adds 4, equal bids keep the state; state 5
	 * (1-1) with bids 3 and 2 gives 6 (2-1).
	 */
	public int nextMove(int p_current,int p_opposition,int etat,int action_current,int action_opposition){
		int d=action_current-action_opposition;
		int new_etat=etat;
		if(d>0)new_etat+=1;
		else if(d<0)new_etat+=4;
		return new_etat;
	}
	
	/**
	 * Scans bids 1 to p_current; strict comparison keeps the lowest bid on ties, and with no
	 * points left 0 is returned.
	 */
	public int maxPolicy(int p_current, int p_opposition, int etat){
		double max=-100000;
		int min_action=1, id_max=0;
		for(int action_max=min_action;action_max<=p_current;action_max++){
			if(Q[p_current][p_opposition][etat][action_max]>max){
				max=Q[p_current][p_opposition][etat][action_max];
				id_max=action_max;
			}
		}
		return id_max;
	}
	public double reward(int p_current,int p_opposition,int etat,int action_current){
		
		// Integer division comes first: bid 8 against 3 points in state 6 gives 8/4 = 2 times 2,
		// so 4.0; bid 5 against 9 gives 0.
		return action_current/(p_opposition+1)*(etat%4);
	}
	
	/**
	 * Returns the number of end states under this node. action_current must not exceed p_current
	 * so the inner loop runs at least once.
	 */
	public int calcul_R(int p_current, int p_opposition, int etat, int action_current) {
		if (PLAYER.is_win(p_current, p_opposition,etat)){// win
			this.R[p_current][p_opposition][etat][action_current]=1;
			return 1;	
		}
		if (PLAYER.is_draw(p_current, p_opposition,etat)){// draw
			this.R[p_current][p_opposition][etat][action_current]=0;
			return 1;		
		}
		if (PLAYER.is_lose(p_current, p_opposition,etat)){// lose
			this.R[p_current][p_opposition][etat][action_current]=-1;
			return 1;			
		}
		
		double nb_R=0;
		int new_nb_node, nb_node_temp=0;
		int new_etat,min_action,min_ac_opposition;
		// An opponent without points can only bid 0, otherwise bids start at 1; the next own bid
		// may be 0 only when this bid spends every remaining point.
		min_ac_opposition=(p_opposition==0?0:1);
		for(int ac_opposition=min_ac_opposition;ac_opposition<=p_opposition;ac_opposition++){
			
			new_etat=nextMove(p_current, p_opposition, etat, action_current, ac_opposition);	
			
			min_action=(p_current==action_current?0:1);
			for(int action_next=min_action; action_next<=p_current-action_current; action_next++){
				
				new_nb_node=calcul_R(p_current-action_current, p_opposition-ac_opposition, new_etat,action_next);				
				
				nb_node_temp+=new_nb_node;
				
				nb_R+=this.R[p_current-action_current][p_opposition-ac_opposition][new_etat][action_next];
				
				
			}
		}
		// The summed child R values are divided by the total leaf count under this node, not by
		// the number of children.
		this.R[p_current][p_opposition][etat][action_current]=nb_R/nb_node_temp;
		return nb_node_temp;
	}
	/**
	 * Walks the same tree as calcul_R, setting Q to this node's R plus alpha times the best child Q.
	 * Returns true at end states, otherwise only when old minus new Q is below epsilon and every
	 * child returned true.
	 */
	public boolean calcul_Q(double alpha, double epsilon, int p_current, int p_opposition, int etat, int action_current) {
		
		if(PLAYER.is_draw(p_current, p_opposition, etat)||PLAYER.is_lose(p_current, p_opposition, etat)||PLAYER.is_win(p_current, p_opposition, etat)){
			return true;
		}
		double Q_next;
		int new_etat,min_action,min_ac_opposition;		
		double max=-100, Q_current=Q[p_current][p_opposition][etat][action_current];
		
		min_ac_opposition=(p_opposition==0?0:1);		
		boolean is_epsilon=true;
		for(int ac_opposition=min_ac_opposition;ac_opposition<=p_opposition;ac_opposition++){
			
			new_etat=nextMove(p_current, p_opposition, etat, action_current, ac_opposition);	
			
			min_action=(p_current==action_current?0:1);
			for(int action_next=min_action; action_next<=p_current-action_current; action_next++){
				is_epsilon&=calcul_Q(alpha, epsilon, p_current-action_current, p_opposition-ac_opposition, new_etat, action_next);
				// Each candidate uses this node's own R, not the child's, plus alpha times the
				// child's Q.
				Q_next=this.R[p_current][p_opposition][etat][action_current]+alpha*Q[p_current-action_current][p_opposition-ac_opposition][new_etat][action_next];
				if(Q_next>max)max=Q_next;
			}
		}
		Q[p_current][p_opposition][etat][action_current]=max;
		if(Q_current-Q[p_current][p_opposition][etat][action_current]<epsilon&&is_epsilon)
			return true;
		else return false;
	}
	/**
	 * Writes 11*11*16*11 = 21296 entries as 42592 lines, Q then R each, in the order the file
	 * constructor reads.
	 */
	public void write_file(String name) {
		try{
			// Create file 
			FileWriter fstream = new FileWriter(name);
			BufferedWriter out = new BufferedWriter(fstream);
			for(int i=0;i<LEARNING.MATCH_POINT;i++){
				for(int j=0;j<LEARNING.MATCH_POINT;j++){
					for(int s=0;s<LEARNING.MATCH_ETAT;s++)
						for(int a=0;a<LEARNING.MATCH_POINT;a++){
							out.write(String.valueOf(Q[i][j][s][a]));
							out.newLine();
							out.write(String.valueOf(R[i][j][s][a]));
							out.newLine();
						}
				}
			}
			//Close the output stream
			out.close();
		}catch (Exception e){//Catch exception if any
			System.err.println("Error: " + e.getMessage());
		}
	}
}
