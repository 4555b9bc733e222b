/*
 * A Swing panel that draws the score track: seven discs labelled 0 1 2 3 2 1 0, the left four
 * marked pink at A's score and the right four cyan at B's, then both point totals and the result.
 * paintComponent clears the panel and draws from the stored fields.
 */
package TELSARO;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class Shape_Alesia extends JPanel {
	int point_A,point_B,state,how_m;

	public Shape_Alesia(){
		super();
		point_A=10;
		point_B=10;
		state=0;
		// -1 matches no result code, so no result text appears.
		how_m=-1;
	}
	public Shape_Alesia(int p_A,int p_B, int etat, int how_match){
		super();
		point_A=p_A;
		point_B=p_B;
		state=etat;
		how_m=how_match;
	}
	public void update(Graphics g){
		paint(g);
	}
	/**
	 * Only stores the values; they appear when the panel is next repainted.
	 */
	public void update_Alesia(int p_A,int p_B, int etat, int how_match){
		point_A=p_A;
		point_B=p_B;
		state=etat;
		how_m=how_match;
	}
	protected void clear(Graphics g){
		super.paintComponent(g);		
	}
	public void paintComponent(Graphics g){
		clear(g);
        paintAlesia(g,point_A,point_B,state,how_m);
		
    }
	public void paintAlesia(Graphics g,int p_A,int p_B, int etat, int how_match){
		Graphics2D g2D = (Graphics2D) g;
		int w_0=0,h=30;
		int R=30;
		// Same packing as PLAYER: A's score in etat%4, B's in etat/4.
		int etat_A=etat%4,etat_B=etat/4;
		for(int i=0;i<7;i++){
			if(i<=3){
				g2D.setColor(Color.red);
				g2D.fillOval(w_0+R,h, R, R);
				g2D.setColor(Color.yellow);
				g2D.fillOval(w_0+R*11/10,h+R/10, R*4/5, R*4/5);
				g2D.setColor(Color.black);
				g2D.drawString(String.valueOf(i),w_0+3*R/2-2,h+R/2+4);
			}
			if(i>3){
				g2D.setColor(Color.red);
				g2D.fillOval(w_0+R,h, R, R);
				g2D.setColor(Color.yellow);
				g2D.fillOval(w_0+R*11/10,h+R/10, R*4/5, R*4/5);
				g2D.setColor(Color.black);
				g2D.drawString(String.valueOf(6-i),w_0+3*R/2-2,h+R/2+4);
			}
			if(i==etat_A&&i<=3){
				g2D.setColor(Color.red);
				g2D.fillOval(w_0+R,h, R, R);
				g2D.setColor(Color.PINK);
				g2D.fillOval(w_0+R*11/10,h+R/10, R*4/5, R*4/5);
				g2D.setColor(Color.black);
				g2D.drawString(String.valueOf(i),w_0+3*R/2-2,h+R/2+4);
			}
			// The middle disc (i = 3) belongs to both sides; when B is at 3 its cyan fill is drawn
			// last and covers A's pink.
			if(6-i==etat_B&&i>=3){
				g2D.setColor(Color.red);
				g2D.fillOval(w_0+R,h, R, R);
				g2D.setColor(Color.cyan);
				g2D.fillOval(w_0+R*11/10,h+R/10, R*4/5, R*4/5);
				g2D.setColor(Color.black);
				g2D.drawString(String.valueOf(6-i),w_0+3*R/2-2,h+R/2+4);
			}
			
			
			// Discs are 30 px wide with a 10 px gap, so they sit 40 px apart.
			w_0=w_0+R+10;
		}
		g2D.drawString("Joueur A: "+String.valueOf(p_A), 30, 80);
		g2D.drawString("Joueur B: "+String.valueOf(p_B), 230, 80);
		// Result codes: 0 A wins, 1 B wins, 2 draw.
		if(how_match==0){
			g2D.drawString("A win", 130, 80);
		}
		if(how_match==1){
			g2D.drawString("B win", 130, 80);
		}
		if(how_match==2){
			g2D.drawString("DRAW", 130, 60);
		}
	}
}
