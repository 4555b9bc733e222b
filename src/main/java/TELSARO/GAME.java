package TELSARO;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The program's start: a person, Joueur A, bids against the learning computer, Joueur B.
 * Usage: java TELSARO.GAME [file], the tables file, learning.txt by default.
 */
public class GAME {
	LEARNING learning;
	String file;
	PLAYER A=new PLAYER("Joueur A", 10);
	PLAYER B=new PLAYER("Joueur B", 10);
	Shape_Alesia board=new Shape_Alesia();
	/** -1 while the game is open, else 0 A won, 1 B won, 2 draw, as Shape_Alesia prints them. */
	int how=-1;

	public GAME(String file){
		this.file=file;
		if(new File(file).exists())
			learning=new LEARNING(file);
		else{
			learning=new LEARNING();
			learning.write_file(file);
		}
	}
	/**
	 * Plays one round with A's bid as typed. Returns the message for a refused bid, which changes
	 * nothing, else null. At the end of the game B learns from it and the tables are saved.
	 */
	public String play(String text){
		int a;
		try{
			a=Integer.parseInt(text.trim());
		}catch(NumberFormatException e){
			return "Not a number: "+text;
		}
		if(!A.check_point(a))
			return A.get_point()==0?"No points left: bid 0":"Bid 1 to "+A.get_point();
		int b=B.chose_Learning(learning, A);
		A.move(a, b);
		B.move(b, a);
		if(A.is_win(B))how=0;
		else if(B.is_win(A))how=1;
		else if(A.is_draw(B))how=2;
		board.update_Alesia(A.get_point(), B.get_point(), A.get_situation()+B.get_situation()*4, how);
		board.repaint();
		if(how!=-1){
			learning.update_R(B, how==1?1:how==0?-1:0);
			learning.update_Q();
			learning.write_file(file);
		}
		return null;
	}
	public static void main(String[] args){
		final GAME game=new GAME(args.length>0?args[0]:"learning.txt");
		final JFrame frame=new JFrame("TELSARO");
		final JTextField field=new JTextField(5);
		final JButton button=new JButton("Bid");
		button.addActionListener(e->{
			String message=game.play(field.getText());
			if(message!=null)
				JOptionPane.showMessageDialog(frame, message);
			field.setText("");
			field.setEnabled(game.how==-1);
			button.setEnabled(game.how==-1);
		});
		JPanel bid=new JPanel();
		bid.add(field);
		bid.add(button);
		frame.add(game.board, BorderLayout.CENTER);
		frame.add(bid, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(340, 180);
		frame.setVisible(true);
	}
}
