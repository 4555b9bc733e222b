/*
 * Drives GAME end to end over one tables file in a temporary folder: the class setup creates it
 * from a game started without a file, and each test starts a fresh GAME that loads it, so refused
 * bids, a normal round and a finished game are checked independently.
 */
package TELSARO;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GAMETest {
	@ClassRule
	public static TemporaryFolder folder=new TemporaryFolder();
	static String file;

	@BeforeClass
	public static void start_without_a_file_trains_and_saves(){
		file=folder.getRoot()+"/learning.txt";
		new GAME(file);
		assertTrue(new File(file).exists());
	}
	@Test
	public void a_refused_bid_changes_nothing_and_a_round_redraws_the_board(){
		GAME game=new GAME(file);
		// Not a number, 0 while points remain and 11 against 10 held are each refused before B
		// chooses, so B records nothing.
		for(String bid:new String[]{"x", "0", "11"})
			assertNotNull(game.play(bid));
		assertEquals(10, game.A.get_point());
		assertEquals(0, game.B.nb_chose);
		assertNull(game.play("3"));
		assertEquals(7, game.A.get_point());
		assertEquals(10-game.B.a_c[0], game.B.get_point());
		assertEquals(7, game.board.point_A);
		assertEquals(game.B.get_point(), game.board.point_B);
		assertEquals(game.A.get_situation()+game.B.get_situation()*4, game.board.state);
		assertEquals(-1, game.board.how_m);
	}
	@Test
	public void B_learns_from_the_end_and_the_next_start_loads_it(){
		GAME game=new GAME(file);
		LEARNING before=new LEARNING(file);
		// A all in: B, with points left and at most one round behind, wins.
		assertNull(game.play("10"));
		assertEquals(1, game.how);
		assertEquals(1, game.board.how_m);
		int b=game.B.a_c[0];
		// B won, so update_R adds half of 1 to the step B took from the opening state, both at 10
		// points with counters 0.
		assertEquals(before.R[10][10][0][b]+0.5, game.learning.R[10][10][0][b], 1e-12);
		assertTrue(game.learning.Q[10][10][0][b]>before.Q[10][10][0][b]);
		LEARNING next=new GAME(file).learning;
		assertTrue(Arrays.deepEquals(game.learning.R, next.R));
		assertTrue(Arrays.deepEquals(game.learning.Q, next.Q));
	}
}
