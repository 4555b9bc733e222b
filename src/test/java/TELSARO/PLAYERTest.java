/*
 * Tests PLAYER's bid checks, point spending and counter moves, and its end-of-game tests, both on
 * player pairs and in the static form taking points and a packed state.
 */
package TELSARO;

import static org.junit.Assert.*;

import org.junit.Test;

public class PLAYERTest {
	@Test
	public void check_point_takes_1_to_points_and_0_only_with_none_left(){
		PLAYER P=new PLAYER("Joueur A", 3);
		assertTrue(P.check_point(1));
		assertTrue(P.check_point(3));
		assertFalse(P.check_point(4));
		assertFalse(P.check_point(0));
		// Spending all 3 points leaves none, so only 0 is then allowed.
		P.move(3, 1);
		assertTrue(P.check_point(0));
		assertFalse(P.check_point(1));
	}
	@Test
	public void move_spends_the_bid_and_only_a_higher_bid_advances(){
		PLAYER P=new PLAYER("Joueur A", 10);
		P.move(3, 3);
		assertEquals(7, P.get_point());
		assertEquals(0, P.get_situation());
		// Bid 2 beats 1, so the counter rises, while the tie before left it at 0.
		P.move(2, 1);
		assertEquals(5, P.get_point());
		assertEquals(1, P.get_situation());
	}
	@Test
	public void is_win_and_is_draw_on_won_drawn_and_open_games(){
		PLAYER A=new PLAYER("Joueur A", 10), B=new PLAYER("Joueur B", 10);
		for(int i=0;i<3;i++){
			assertFalse(A.is_win(B)||B.is_win(A)||A.is_draw(B));
			A.move(2, 1);
			B.move(1, 2);
		}
		// Three rounds won by A bring its counter to 3 with B's at 0.
		assertTrue(A.is_win(B));
		assertFalse(B.is_win(A));
		// B out of points behind: A wins on the rounds it can still take.
		A=new PLAYER("Joueur A", 10); B=new PLAYER("Joueur B", 10);
		A.move(1, 9); B.move(9, 1);
		A.move(2, 1); B.move(1, 2);
		assertTrue(A.is_win(B));
		// Both out of points at equal counters.
		A=new PLAYER("Joueur A", 10); B=new PLAYER("Joueur B", 10);
		A.move(10, 10); B.move(10, 10);
		assertTrue(A.is_draw(B));
		assertFalse(A.is_win(B)||B.is_win(A));
	}
	@Test
	public void static_end_tests_read_the_mover_as_etat_mod_4(){
		// State 3 packs the mover at 3 and the other at 0, a win; 12 is the reverse, 0 and 3, a
		// loss.
		assertTrue(PLAYER.is_win(5, 5, 3));
		assertFalse(PLAYER.is_lose(5, 5, 3));
		assertTrue(PLAYER.is_lose(5, 5, 12));
		assertFalse(PLAYER.is_win(5, 5, 12));
		// 1 against 2 with points left is open.
		assertFalse(PLAYER.is_win(5, 5, 9)||PLAYER.is_lose(5, 5, 9)||PLAYER.is_draw(5, 5, 9));
		// Counters 1 and 1 with no points left draw; counters 1 and 0 do not.
		assertTrue(PLAYER.is_draw(0, 0, 5));
		assertFalse(PLAYER.is_draw(0, 0, 1));
		assertFalse(PLAYER.is_draw(1, 0, 5));
	}
}
