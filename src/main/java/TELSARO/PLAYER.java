/*
 * Tracks one player's remaining points and rounds won (situation), and records each bid taken from
 * the LEARNING policy so update_R can later shift R along that path. The static tests judge a
 * packed state from the current player's side, with own score in status%4 and the opponent's in
 * status/4.
 */
package TELSARO;

public class PLAYER {
	String name;
	int point;
	int situation;
	int p_c[],p_p[];
	int a_c[];
	int e_t[];
	int nb_chose;
	public PLAYER(String name, int point) {
		this.name=name;
		this.point=point;
		this.situation=0;
		// Each path array holds 13 choices, and nb_chose only grows.
		this.p_c=new int[LEARNING.MATCH_POINT+2];
		this.p_p=new int[LEARNING.MATCH_POINT+2];
		this.a_c=new int[LEARNING.MATCH_POINT+2];
		this.e_t=new int[LEARNING.MATCH_POINT+2];
		this.nb_chose=0;
		
	}
	public void update_chemin(int p_A, int p_B, int etat, int a_max){
		p_c[nb_chose]=p_A;
		p_p[nb_chose]=p_B;
		a_c[nb_chose]=a_max;
		e_t[nb_chose]=etat;
		nb_chose++;
		
	}
	public String get_name(){
		return this.name;
	}
	public int chose_Learning(LEARNING learning, PLAYER P){
		// Packed from this player's side: own score 2 and opponent score 1 give 2 + 1*4 = 6.
		int etat=this.situation+P.situation*4;
		int a_max=learning.maxPolicy(point, P.point, etat);
		update_chemin(point,P.point,etat,a_max);
		return a_max;
		
	}
	public int next_move(LEARNING learning, int point_P, int etat_P){
		int etat=this.situation+etat_P*4;
		int a_max=learning.maxPolicy(this.point, point_P, etat);
		update_chemin(point,point_P,etat,a_max);
		return a_max;
	}
	
	public int get_point(){
		return this.point;
	}
	public int get_situation() {
		return situation;
	}
	public boolean check_point(int p){
		// A legal bid runs from 1 to the remaining points, or is 0 only when none remain.
		return (point>=p&&p>0)||(point==0&&p==0);
	}
	public void move(int p,int p_k){
		point-=p;
		// Only a strictly higher bid wins the round; ties change nothing.
		if(p>p_k)
			situation++;
	}
	
	//// check via situation
	public boolean is_win(PLAYER P){
		return situation>=3||(point>P.situation-situation&&P.point==0)||(situation>P.situation+P.point);
	}
	public static boolean is_win(int point_A,int point_B, int status){
		int s1= status%4;
		int s2=status/4;
		// Three rounds win outright; a score lead also wins once the opponent has no points left.
		return s1>=3||(s1 > s2 && point_B == 0);
	}
	public boolean is_draw(PLAYER P){
		
		return (situation==P.situation&&P.point==0&&point==0)||point==P.situation-situation&&P.point==0;
	}
	public static boolean is_draw(int point_A,int point_B, int status){
		int s1= status%4;
		int s2=status/4;
		return s1==s2&&point_A==0&&point_B==0;
	}
	public static boolean is_lose(int point_A,int point_B, int status){
		int s1= status%4;
		int s2=status/4;
		return s2>=3||(s2 > s1 && point_A == 0);
	}	
}
