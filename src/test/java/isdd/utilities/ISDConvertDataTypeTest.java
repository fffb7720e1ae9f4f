/*
 * Checks each field type by writing a value, comparing the exact bytes produced and reading it
 * back. It also checks the errors for overflow, non-numeric data, bad signs and unknown code pages
 * against the English message text.
 */
package isdd.utilities;

import static isdd.utilities.ISDFormatBufferTest.assertErro;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ISDConvertDataTypeTest {

	private final ISDFormatBuffer formata = new ISDFormatBuffer("US", "en");
	/**
	 * JUnit creates a new instance for each test, so every test starts from a fresh zeroed 16-byte
	 * record.
	 */
	private final byte[] registro = formata.isdCriaBuffer(16);

	@Test
	public void compactadoComSinalNoUltimoNibble() {
		formata.isdMoveBuffer(registro, 0, 3, (byte) 0, -1234);
		// Three packed bytes hold five digits plus a sign nibble, so -1234 becomes 01234 with sign
		// D.
		assertArrayEquals(new byte[] {0x01, 0x23, 0x4D}, Arrays.copyOf(registro, 3));
		assertEquals(-1234, formata.isdGetBufferToInteger(registro, 0, 3, (byte) 0));
		formata.isdMoveBuffer(registro, 0, 3, (byte) 0, "+42");
		assertArrayEquals(new byte[] {0x00, 0x04, 0x2C}, Arrays.copyOf(registro, 3));
		// The string keeps the leading zeros and shows no plus sign, because C is a positive sign.
		assertEquals("00042", formata.isdGetBufferToString(registro, 0, 3, (byte) 0));
	}

	@Test
	public void zonadoComSinalNaZonaDoUltimoByte() {
		formata.isdMoveBuffer(registro, 0, 4, (byte) 1, -42L);
		// The four zoned digits are 0042: every byte gets zone F except the last, whose zone D
		// carries the sign, giving D2.
		assertArrayEquals(new byte[] {(byte) 0xF0, (byte) 0xF0, (byte) 0xF4, (byte) 0xD2}, Arrays.copyOf(registro, 4));
		assertEquals(-42L, formata.isdGetBufferToLong(registro, 0, 4, (byte) 1));
	}

	@Test
	public void binariosHalfFullEDoubleword() {
		formata.isdMoveBuffer(registro, 0, 2, (byte) 4, (short) -2);
		formata.isdMoveBuffer(registro, 2, 4, (byte) 3, -70000);
		formata.isdMoveBuffer(registro, 6, 8, (byte) 5, -5000000000L);
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFE}, Arrays.copyOf(registro, 2));
		assertEquals(-2, formata.isdGetBufferToShort(registro, 0, 2, (byte) 4));
		assertEquals(-70000, formata.isdGetBufferToInteger(registro, 2, 4, (byte) 3));
		assertEquals(-5000000000L, formata.isdGetBufferToLong(registro, 6, 8, (byte) 5));
	}

	@Test
	public void textoEbcdicComPreenchimento() {
		// O Cp037 nao tem o euro: vira o byte de preenchimento, o espaco EBCDIC.
		formata.isdMoveBuffer(registro, 0, 3, (byte) 2, "AB\u20AC");
		assertArrayEquals(new byte[] {(byte) 0xC1, (byte) 0xC2, 0x40}, Arrays.copyOf(registro, 3));
		assertEquals("AB ", formata.isdGetBufferToString(registro, 0, 3, (byte) 2));
	}

	@Test
	public void textoAsciiAteOByteZero() {
		formata.isdMoveBuffer(registro, 0, 8, (byte) 7, "Olá");
		assertEquals("Olá", formata.isdGetBufferToString(registro, 0, 8, (byte) 7));
	}

	@Test
	public void bstrEPrefixoMaiorQueOCampo() {
		formata.isdMoveBuffer(registro, 0, 10, (byte) 10, "Oi");
		// Two UTF-16LE characters take 4 bytes, so the little-endian prefix is 4. The text and two
		// zero bytes follow, for 10 bytes in all.
		assertArrayEquals(new byte[] {4, 0, 0, 0, 'O', 0, 'i', 0, 0, 0}, Arrays.copyOf(registro, 10));
		assertEquals("Oi", formata.isdGetBufferToString(registro, 0, 10, (byte) 10));
		// A 7-byte field leaves only 3 bytes after the prefix, fewer than the 4 the prefix
		// declares.
		assertErro("Overflow", () -> formata.isdGetBufferToString(registro, 0, 7, (byte) 10));
	}

	@Test
	public void overflowSoComDigitosSignificativos() {
		// Only three digits fit, but the extra leading zero is dropped without error; the 1 of
		// 1234 has no room.
		formata.isdMoveBuffer(registro, 0, 2, (byte) 0, "0123");
		assertEquals(123, formata.isdGetBufferToInteger(registro, 0, 2, (byte) 0));
		assertErro("Overflow", () -> formata.isdMoveBuffer(registro, 0, 2, (byte) 0, 1234));
	}

	@Test
	public void naoNumerico() {
		assertErro("Not numeric values were found.", () -> formata.isdMoveBuffer(registro, 0, 2, (byte) 1, "1a"));
		// A lone sign leaves no digits, which counts as non-numeric.
		assertErro("Not numeric", () -> formata.isdMoveBuffer(registro, 0, 2, (byte) 0, "-"));
		formata.isdMoveBuffer(registro, 0, 2, (byte) 8, new byte[] {0x1A, 0x3C});
		// The second digit nibble, A, exceeds 9.
		assertErro("Not numeric", () -> formata.isdGetBufferToString(registro, 0, 2, (byte) 0));
	}

	@Test
	public void sinalInvalido() {
		formata.isdMoveBuffer(registro, 0, 2, (byte) 8, new byte[] {0x12, 0x34});
		// The last nibble, 4, is neither a positive nor a negative sign.
		assertErro("Invalid sign.", () -> formata.isdGetBufferToString(registro, 0, 2, (byte) 0));
		formata.isdMoveBuffer(registro, 0, 2, (byte) 8, new byte[] {(byte) 0xF1, 0x34});
		// In zoned data the sign is the zone of the last byte, here 3.
		assertErro("Invalid sign.", () -> formata.isdGetBufferToString(registro, 0, 2, (byte) 1));
	}

	@Test
	public void codePageDesconhecido() {
		formata.setCodePageEbcdic("Nada");
		// The message names both code pages of the conversion: the ASCII one first, then the
		// unknown one.
		assertErro("CodePages=Cp1252/Nada.", () -> formata.isdMoveBuffer(registro, 0, 2, (byte) 2, new byte[] {'A'}));
		formata.setCodePageAscii("Nada");
		assertErro("CodePage=Nada.", () -> formata.isdGetBufferToString(registro, 0, 2, (byte) 7));
	}
}
