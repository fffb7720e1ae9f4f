/*
 * Tests creation and reset of the record, moving and reading raw bytes and single bytes, and the
 * refusal of wrong type codes and of fields past the record end. It also tests the date system
 * variable and supplies the error assertion that the other test classes import.
 */
package isdd.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ISDFormatBufferTest {

	private final ISDFormatBuffer formata = new ISDFormatBuffer("US", "en");

	/** Confere que a acao termina em ISDExecuteException com o trecho na mensagem. */
	static void assertErro(String parTrecho, ThrowingRunnable parAcao) {
		// Only ISDExecuteException passes; any other exception, or none, fails the test.
		String mensagem = assertThrows(ISDExecuteException.class, parAcao).getMessage();
		// Only a fragment is compared, so the class name prefix and the rest of the message are
		// not checked.
		assertTrue(mensagem, mensagem.contains(parTrecho));
	}

	@Test
	public void criaBufferZeradoERecusaTamanhoZero() {
		assertArrayEquals(new byte[5], formata.isdCriaBuffer(5));
		assertErro("Length=0 ( x > 0)", () -> formata.isdCriaBuffer(0));
	}

	@Test
	public void resetBufferZeraORegistro() {
		byte[] registro = {1, 2, 3};
		formata.isdResetBuffer(registro);
		assertArrayEquals(new byte[3], registro);
	}

	@Test
	public void moveELeBytesEUmByte() {
		byte[] registro = formata.isdCriaBuffer(6);
		formata.isdMoveBuffer(registro, 1, 3, (byte) 8, new byte[] {7, 8});
		// Two bytes go into a 3-byte field, and the third byte reads back as zero.
		assertArrayEquals(new byte[] {7, 8, 0}, formata.isdGetBufferToArrayBytes(registro, 1, 3, (byte) 8));
		formata.isdMoveBuffer(registro, 4, 1, (byte) 16, (byte) -5);
		formata.isdMoveBuffer(registro, 5, 1, (byte) 8, (byte) 9);
		assertEquals(-5, formata.isdGetBufferToByte(registro, 4, 1, (byte) 16));
		assertEquals(9, formata.isdGetBufferToByte(registro, 5, 1, (byte) 8));
	}

	@Test
	public void recusaTipoQueOMetodoNaoAceita() {
		byte[] registro = formata.isdCriaBuffer(4);
		assertErro("Data type undefined", () -> formata.isdMoveBuffer(registro, 0, 1, (byte) 2, (byte) 1));
		assertErro("Data type undefined", () -> formata.isdGetBufferToArrayBytes(registro, 0, 4, (byte) 0));
	}

	@Test
	public void recusaCampoAlemDoRegistro() {
		// Position 3 plus length 2 reaches past the end of a 4-byte record.
		assertErro("Position=3", () -> formata.isdGetBufferToByte(formata.isdCriaBuffer(4), 3, 2, (byte) 8));
	}

	@Test
	public void moveDataDeHojeERecusaVariavelDesconhecida() {
		byte[] registro = formata.isdCriaBuffer(9);
		formata.isdMoveVarSys(registro, 0, 9, (byte) 7, (byte) 32);
		// The date has 8 characters and reading stops at the first zero byte, so the ninth byte
		// does not appear in the result.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()),
				formata.isdGetBufferToString(registro, 0, 9, (byte) 7));
		assertErro("Data type undefined", () -> formata.isdMoveVarSys(registro, 0, 9, (byte) 7, (byte) 99));
	}
}
