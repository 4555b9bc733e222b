/*
 * Checks LEARNING's trained opening values, state arithmetic, greedy policy, Q update, file round
 * trip and reward update on one instance trained once for the class, whose tables several tests
 * write to.
 */
package TELSARO;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LEARNINGTest {
	static LEARNING learning;
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@BeforeClass
	public static void train(){
		learning=new LEARNING();
	}
	@Test
	public void training_values_the_all_in_opening_below_0(){
		assertTrue(learning.R[10][10][0][10]<0);
		for(int a=1;a<=10;a++)
			assertTrue(Math.abs(learning.R[10][10][0][a])<=1);
	}
	@Test
	public void nextMove_advances_the_higher_bidder(){
		// With state as first counter plus four times second, 5 is counters 1 and 1; a higher
		// first bid gives 6 (2 and 1), a higher second bid 9 (1 and 2) and a tie keeps 5.
		assertEquals(6, learning.nextMove(3, 2, 5, 3, 2));
		assertEquals(9, learning.nextMove(3, 2, 5, 2, 3));
		assertEquals(5, learning.nextMove(3, 2, 5, 2, 2));
	}
	@Test
	public void maxPolicy_takes_the_lowest_best_bid_and_0_without_points(){
		learning.Q[3][4][1][1]=0.5;
		learning.Q[3][4][1][2]=1;
		learning.Q[3][4][1][3]=1;
		// Bids 2 and 3 tie at the best value 1, and the lower one, 2, is returned.
		assertEquals(2, learning.maxPolicy(3, 4, 1));
		assertEquals(0, learning.maxPolicy(0, 4, 1));
	}
	@Test
	public void calcul_Q_takes_the_best_child(){
		// 3 against 1 at counters 2 to 0, bid 1: the tie leaves two won children.
		learning.R[3][1][2][1]=0.5;
		learning.Q[2][0][2][1]=0;
		learning.Q[2][0][2][2]=0.4;
		// The result is the step's R plus 0.95 times the better child, 0.4 from bid 2 over 0 from
		// bid 1.
		learning.calcul_Q(0.95, 1.00, 3, 1, 2, 1);
		assertEquals(0.5+0.95*0.4, learning.Q[3][1][2][1], 1e-12);
	}
	@Test
	public void write_file_then_LEARNING_file_gives_the_same_tables() throws Exception{
		File file=folder.newFile();
		learning.write_file(file.getPath());
		LEARNING back=new LEARNING(file.getPath());
		assertTrue(Arrays.deepEquals(learning.Q, back.Q));
		assertTrue(Arrays.deepEquals(learning.R, back.R));
	}
	@Test
	public void update_R_adds_half_the_result_to_each_recorded_step(){
		PLAYER B=new PLAYER("Joueur B", 10);
		B.update_chemin(9, 10, 1, 3);
		B.update_chemin(7, 8, 4, 2);
		double r1=learning.R[9][10][1][3], r2=learning.R[7][8][4][2];
		// A loss lowers each recorded step by 0.5; a result of 0 changes nothing.
		learning.update_R(B, -1);
		assertEquals(r1-0.5, learning.R[9][10][1][3], 1e-12);
		assertEquals(r2-0.5, learning.R[7][8][4][2], 1e-12);
		learning.update_R(B, 0);
		assertEquals(r1-0.5, learning.R[9][10][1][3], 1e-12);
	}
	@Test
	public void chose_Learning_records_the_points_update_R_raises(){
		PLAYER A=new PLAYER("Joueur A", 10), B=new PLAYER("Joueur B", 10);
		A.move(3, 3);
		B.move(3, 3);
		int b=B.chose_Learning(learning, A);
		// After a 3 to 3 tie both hold 7 points with counters still 0.
		double r=learning.R[7][7][0][b];
		learning.update_R(B, 1);
		assertEquals(r+0.5, learning.R[7][7][0][b], 1e-12);
	}
}
