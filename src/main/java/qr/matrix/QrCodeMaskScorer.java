/*
 * Scores a 0/1 BitMatrix with four penalty measures: runs of equal cells in rows and columns, 2×2
 * blocks of equal cells, a 1 0 1 1 1 0 1 pattern bordered by four non-dark cells, and how far the
 * dark share is from half. calculateTotalPenalty adds them all, counting runs both horizontally
 * and vertically. getMaskBit answers, for mask numbers 0 to 7, whether its formula gives 0 at (x,
 * y). The two helpers test whether a range in a row or column is free of dark cells.
 */
package qr.matrix;

public final class QrCodeMaskScorer {

    /**
     * Horizontal mode scans each row and vertical mode each column. A run of n equal cells with n
     * at least 5 adds 3 + (n − 5); for example, runs of 5 and 7 add 3 and 5, for 8 in total.
     */
    public static int countRunPenalty(BitMatrix infoMatrix, boolean isHorizontal) {

        int numRunsAtLeast5 = 0;

        int primaryLength = isHorizontal ? infoMatrix.getHeight() : infoMatrix.getWidth();

        int secondaryLength = isHorizontal ? infoMatrix.getWidth() : infoMatrix.getHeight();

        byte[][] array = infoMatrix.getBits();

        for (int cellIndex1 = 0; cellIndex1 < primaryLength; cellIndex1++) {

            // -1 differs from 0 and 1, so the first cell of a line always starts a new run of
            // length 1.
            byte lastbit = -1;
            int repeatingRunLength = 0;

            for (int cellIndex2 = 0; cellIndex2 < secondaryLength; cellIndex2++) {

                byte val = -1;

                if (isHorizontal) {
                    val = array[cellIndex1][cellIndex2];
                } else {
                    val = array[cellIndex2][cellIndex1];
                }

                if (val == lastbit) {
                    repeatingRunLength++;
                } else {
                    if (repeatingRunLength >= 5) {
                        numRunsAtLeast5 += 3 + (repeatingRunLength - 5);
                    }
                    repeatingRunLength = 1;
                    lastbit = val;
                }
            }

            // A run that reaches the end of the line is not closed inside the loop, so it is
            // scored here.
            if (repeatingRunLength >= 5) {
                numRunsAtLeast5 += 3 + (repeatingRunLength - 5);
            }

        }

        return numRunsAtLeast5;

    }


    /**
     * Counts every 2×2 window whose four cells are equal, and windows may overlap. An all-equal
     * 3×3 matrix has 4 such windows and scores 12.
     */
    public static int countBlockPenalty(BitMatrix infoMatrix) {
        int numBlocks = 0;
        byte[][] array = infoMatrix.getBits();
        int matrixWidth = infoMatrix.getWidth();
        int matrixHeight = infoMatrix.getHeight();

        for (int cellIndex2 = 0; cellIndex2 < matrixHeight - 1; cellIndex2++) {
            byte[] baseRow = array[cellIndex2];
            for (int cellIndex1 = 0; cellIndex1 < matrixWidth - 1; cellIndex1++) {
                byte val = baseRow[cellIndex1];

                if (val == baseRow[cellIndex1 + 1] && val == array[cellIndex2 + 1][cellIndex1] && val == array[cellIndex2 + 1][cellIndex1 + 1]) {
                    numBlocks++;
                }
            }
        }
        return 3 * numBlocks;
    }


    public static int countFinderPenalty(BitMatrix infoMatrix) {
        int foundPatterns = 0;

        byte[][] array = infoMatrix.getBits();

        int matrixWidth = infoMatrix.getWidth();
        int matrixHeight = infoMatrix.getHeight();

        for (int y2 = 0; y2 < matrixHeight; y2++) {
            for (int x1 = 0; x1 < matrixWidth; x1++) {

                // Requires the full seven-cell pattern to fit in the row and at least one side to
                // be free of 1s over four cells. A side cut off by the edge is clipped, and if
                // nothing is left the check passes, so a pattern starting at x1 = 0 always
                // qualifies on its left.
                boolean thisRowOK = x1 + 6 < matrixWidth
                        && array[y2][x1] == 1
                        && array[y2][x1 + 1] == 0
                        && array[y2][x1 + 2] == 1
                        && array[y2][x1 + 3] == 1
                        && array[y2][x1 + 4] == 1
                        && array[y2][x1 + 5] == 0
                        && array[y2][x1 + 6] == 1 && (isWhiteRun(array[y2], x1 - 4, x1) || isWhiteRun(array[y2], x1 + 7, x1 + 11));
                // The same test down the column starting at this cell, so one cell can count once
                // for a row match and once for a column match.
                boolean nextColumnOK = y2 + 6 < matrixHeight
                        && array[y2][x1] == 1
                        && array[y2 + 1][x1] == 0
                        && array[y2 + 2][x1] == 1
                        && array[y2 + 3][x1] == 1
                        && array[y2 + 4][x1] == 1
                        && array[y2 + 5][x1] == 0
                        && array[y2 + 6][x1] == 1 && (isWhiteColumn(array, x1, y2 - 4, y2) || isWhiteColumn(array, x1, y2 + 7, y2 + 11));
                if (thisRowOK) {
                    foundPatterns += 1;
                }
                if (nextColumnOK) {
                    foundPatterns += 1;
                }
            }
        }


        // Each match, horizontal or vertical, adds 40.
        return 40 * foundPatterns;
    }

    public static int countBalancePenalty(BitMatrix infoMatrix) {

        int blackCount = 0;
        byte[][] array = infoMatrix.getBits();

        int matrixWidth = infoMatrix.getWidth();
        int matrixHeight = infoMatrix.getHeight();

        for (int y = 0; y < matrixHeight; y++) {
            byte[] rowOfBits = array[y];
            for (int x = 0; x < matrixWidth; x++) {
                if (rowOfBits[x] == 1) {
                    blackCount += 1;
                }

            }

        }

        int totalCells = infoMatrix.getHeight() * infoMatrix.getWidth();

        // 10 points for every 5% the dark share deviates from 50%
        return Math.abs((blackCount << 1) - totalCells) * 10 / totalCells * 10;
    }

    /**
     * Returns true only where the selected formula evaluates to 0. For example, mask 0 at x = 1, y
     * = 2 gives 3 & 1 = 1, so the result is false. Numbers outside 0 to 7 throw
     * IllegalArgumentException.
     */
    public static boolean getMaskBit(int maskPattern, int x, int y) {
        int intermediate;
        switch (maskPattern) {
            case 0:
                intermediate = (y + x) & 0x1;
                break;
            case 1:
                intermediate = y & 0x1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (y + x) % 3;
                break;
            case 4:
                intermediate = ((y / 2) + (x / 3)) & 0x1;
                break;
            case 5:
                intermediate = (((y * x) & 0x1) + ((y * x) % 3));
                break;
            case 6:
                intermediate = ((((y * x) & 0x1) + ((y * x) % 3)) & 0x1);
                break;
            case 7:
                intermediate = (((((y + x) & 0x1) + ((y * x) % 3)) & 0x1));
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return intermediate == 0;
    }


    /**
     * Checks indexes from inclusive to to exclusive after clamping them to the row. Only cells
     * holding exactly 1 fail the test, and an empty range returns true.
     */
    public static boolean isWhiteRun(byte[] array, int from, int to) {

        from = Math.max(from, 0);
        to = Math.min(to, array.length);

        for (int i = from; i < to; i++) {
            if (array[i] == 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isWhiteColumn(byte[][] array, int col, int from, int to) {
        from = Math.max(from, 0);
        // The upper bound is clamped to the number of rows; col is used as given.
        to = Math.min(to, array.length);

        for (int i = from; i < to; i++) {
            if (array[i][col] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums the horizontal and vertical run, block, finder and balance penalties.
     */
    public static int calculateTotalPenalty(BitMatrix infoMatrix) {

        int penaltyScore = 0;
        penaltyScore += countRunPenalty(infoMatrix, true);
        penaltyScore += countRunPenalty(infoMatrix, false);
        penaltyScore += countBlockPenalty(infoMatrix);
        penaltyScore += countFinderPenalty(infoMatrix);
        penaltyScore += countBalancePenalty(infoMatrix);

        return penaltyScore;
    }

}
