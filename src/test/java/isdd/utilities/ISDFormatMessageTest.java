/*
 * Checks that arguments are formatted with the instance locale and that an explicit locale
 * overrides it. Locales without a bundle get English, and an invalid type or undefined code raises
 * an error.
 */
package isdd.utilities;

import static isdd.utilities.ISDFormatBufferTest.assertErro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class ISDFormatMessageTest {

	private static final Locale BRASIL = new Locale("pt", "BR");
	private final Object[] argumentos = {-1234, "( x > 0)"};

	@Test
	public void formataComOsNumerosDoIdioma() {
		// The same number is formatted per locale: -1,234 in US English and -1.234 in Brazilian
		// Portuguese.
		assertEquals("Field's length is not within a bounded range of values defined by system. Length=-1,234 ( x > 0)",
				new ISDFormatMessage(Locale.US).formataMensagem((byte) 49, 1002, argumentos));
		assertEquals("O tamanho do campo ou área não está dentro dos limites definidos pelo sistema. Tamanho=-1.234 ( x > 0)",
				new ISDFormatMessage(BRASIL).formataMensagem((byte) 49, 1002, argumentos));
		// The locale passed to the call wins over the instance's Brazilian locale.
		assertEquals("Invalid sign.", new ISDFormatMessage(BRASIL).formataMensagem((byte) 49, 1004, Locale.US, null));
	}

	@Test
	public void localeSemBundleRecebeIngles() {
		// France has no bundle, so the base bundle answers with the en_US messages.
		assertEquals("Invalid sign.", new ISDFormatMessage(Locale.FRANCE).formataMensagem((byte) 49, 1004));
	}

	@Test
	public void tipoInvalidoECodigoNaoDefinido() {
		ISDFormatMessage mensagem = new ISDFormatMessage(Locale.US);
		assertErro("Tipo da mensagem é inválido.", () -> mensagem.formataMensagem((byte) 1, 1000));
		assertErro("Código da mensagem não definido. Código=9999", () -> mensagem.formataMensagem((byte) 49, 9999));
		// The two-argument call raises ISDExecuteException for an undefined code, while the
		// explicit-locale overload lets MissingResourceException through.
		assertThrows(MissingResourceException.class, () -> mensagem.formataMensagem((byte) 49, 9999, Locale.US, null));
	}

	@Test
	public void tiposInfoAlertaEAuditCarregamSeusBundles() {
		ISDFormatMessage mensagem = new ISDFormatMessage(BRASIL);
		for (byte tipo : new byte[] {48, 50, 51}) {
			// The info, alert and audit bundles define no messages, so code 1 is undefined for
			// each.
			assertErro("Código da mensagem não definido. Código=1", () -> mensagem.formataMensagem(tipo, 1));
		}
	}

	@Test
	public void erro1006DoTextoNomeiaOCodePageAscii() {
		ISDFormatBuffer formata = new ISDFormatBuffer("US", "en");
		formata.setCodePageAscii("Nada");
		assertErro("CodePage=Nada.", () -> formata.isdMoveBuffer(new byte[4], 0, 4, (byte) 2, "A"));
	}
}
