/*
 * A mutable grid of byte cells stored row by row. Accessors take the column first and the row
 * second. Cells normally hold 0 or 1, but setValue accepts any int, and toString prints any other
 * value as a blank.
 */
package qr.matrix;

import java.util.Arrays;

public final class BitMatrix {

    /**
     * Indexed [row][column], that is [j][i]; getBits hands out this array itself, so writes
     * through it change the matrix.
     */
    public final byte[][] bits;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        this.bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte value) {
        for (byte[] byteRow : this.bits) {
            Arrays.fill(byteRow, value);
        }
    }

    @Override
    public String toString() {
        // Every cell prints two characters; the extra 2 is only spare capacity, since each row
        // also adds a newline.
        StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);
        for (int j = 0; j < this.height; j++) {
            byte[] bitsY = this.bits[j];
            for (int i = 0; i < this.width; i++) {
                byte currentBit = bitsY[i];

                switch (currentBit) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

    public byte get(int i, int j) {
        return bits[j][i];
    }

    public byte[][] getBits() {
        return bits;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The int is cast to byte, so only its low 8 bits are kept; 256 would be stored as 0.
     */
    public void setValue(int i, int j, int value) {
        bits[j][i] = (byte) value;
    }


    public void setBit(int i, int j, boolean bit) {
        bits[j][i] = (byte) (bit ? 1 : 0);
    }


}
