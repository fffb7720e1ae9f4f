/*
 * Writes five fields into one 24-byte record, each with its own position, length and type code,
 * and prints the record in hex. It then reads every field back with the same three values used to
 * write it. Finally it catches the error raised by a value too large for its field.
 */
import isdd.utilities.ISDExecuteException;
import isdd.utilities.ISDFormatBuffer;

/**Exemplo: monta um registro, le de volta cada valor e mostra um erro. */
public class ExemploBuffer {

	public static void main(String[] args) {
		ISDFormatBuffer formata = new ISDFormatBuffer("BR", "pt");
		byte[] registro = formata.isdCriaBuffer(24);

		formata.isdMoveBuffer(registro, 0, 4, (byte) 0, -12345);	// compactado
		formata.isdMoveBuffer(registro, 4, 5, (byte) 1, 678);		// zonado
		formata.isdMoveBuffer(registro, 9, 4, (byte) 3, 100000);	// binario fullword
		formata.isdMoveBuffer(registro, 13, 3, (byte) 2, "ABC");	// texto EBCDIC
		formata.isdMoveVarSys(registro, 16, 8, (byte) 2, (byte) 32);	// data de hoje, yyyyMMdd

		StringBuilder hexa = new StringBuilder();
		for (byte b : registro) {
			// Masking with 0xFF gives a value from 0 to 255, so a byte such as -1 prints as FF.
			hexa.append(String.format("%02X", b & 0xFF));
		}
		System.out.println("Registro:    " + hexa);
		System.out.println("Compactado:  " + formata.isdGetBufferToInteger(registro, 0, 4, (byte) 0));
		System.out.println("Zonado:      " + formata.isdGetBufferToInteger(registro, 4, 5, (byte) 1));
		System.out.println("Fullword:    " + formata.isdGetBufferToInteger(registro, 9, 4, (byte) 3));
		System.out.println("Texto:       " + formata.isdGetBufferToString(registro, 13, 3, (byte) 2));
		System.out.println("Data:        " + formata.isdGetBufferToString(registro, 16, 8, (byte) 2));

		try {
			// A 2-byte packed field holds 2*2-1 = 3 digits, so the six significant digits of
			// 123456 raise an overflow.
			formata.isdMoveBuffer(registro, 0, 2, (byte) 0, 123456);
		} catch (ISDExecuteException excecao) {
			System.out.println("Erro:        " + excecao.getMessage());
		}
	}
}
