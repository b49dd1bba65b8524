/*
 * Tests Board by making moves and comparing toFen() placement strings; move takes file and rank
 * counted from 1, so 5,2 is e2, plus true for White. Refused moves must return false and leave
 * toFen() as loadFen set it.
 */
package de.velsarex.pes.swtpp.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BoardTest {

    @Test
    void legalMoveIsMadeFromTheStartPosition() {
        Board board = new Board();
        assertTrue(board.move(5, 2, 5, 4, true)); // e2-e4
        assertEquals("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR", board.toFen());
    }

    @Test
    void illegalMovesAreRefusedAndLeaveTheBoard() {
        Board board = new Board();
        assertFalse(board.move(1, 1, 1, 3, true)); // rook through its own pawn
        assertEquals("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR", board.toFen());

        // The black rook on e7 pins the bishop on e2 to the king on e1, so d3 leaves the e-file.
        String pinned = "4k3/4r3/8/8/8/8/4B3/4K3";
        board.loadFen(pinned);
        assertFalse(board.move(5, 2, 4, 3, true)); // bishop pinned to its king
        assertEquals(pinned, board.toFen());

        String blockedPawn = "4k3/8/8/8/8/4p3/4P3/4K3";
        board.loadFen(blockedPawn);
        assertFalse(board.move(5, 2, 5, 3, true)); // pawn straight into a piece
        assertEquals(blockedPawn, board.toFen());
    }

    @Test
    void pawnOnTheLastRankBecomesAQueen() {
        Board board = new Board();
        board.loadFen("4k3/P7/8/8/8/8/8/4K3");
        // No promotion piece is passed, yet a7 to a8 must give a queen; the black case reaches
        // rank 1.
        assertTrue(board.move(1, 7, 1, 8, true));
        assertEquals("Q3k3/8/8/8/8/8/8/4K3", board.toFen());

        board.loadFen("4k3/8/8/8/8/8/7p/K7");
        assertTrue(board.move(8, 2, 8, 1, false));
        assertEquals("4k3/8/8/8/8/8/8/K6q", board.toFen());
    }
}
