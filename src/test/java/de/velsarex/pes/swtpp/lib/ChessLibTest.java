package de.velsarex.pes.swtpp.lib;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChessLibTest {

    @Test
    void checkCheckTellsTheAttackedSide() {
        String fen = "4k3/8/8/8/8/8/8/r3K3"; // black rook on a1 attacks the white king on e1
        assertTrue(ChessLib.checkCheck(fen, true));
        assertFalse(ChessLib.checkCheck(fen, false));
        assertTrue(ChessLib.checkCheck(fen + " b KQkq - 0 1", true)); // fields after the placement are not read
    }

    @Test
    void checkCheckMateNeedsCheckAndNoLegalMove() {
        assertTrue(ChessLib.checkCheckMate("R5k1/5ppp/8/8/8/8/8/6K1", false)); // back rank mate
        assertFalse(ChessLib.checkCheckMate("4k3/8/8/8/8/8/8/r3K3", true)); // king steps away
        assertFalse(ChessLib.checkCheckMate("7k/8/8/8/8/8/R5PP/r6K", true)); // rook captures
        assertFalse(ChessLib.checkCheckMate("7k/8/8/8/8/8/1B4PP/r6K", true)); // bishop blocks
        assertFalse(ChessLib.checkCheckMate("k7/8/1Q6/8/8/8/8/7K", false)); // stalemate
    }
}
