package isdd.utilities;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Locale;

/**Converte os dados entre os formatos do buffer (binario, compactado, zonado,
 * BSTR e code pages) e os tipos do Java.
 * A posicao e o tamanho ja foram validados pelo ISDFormatBuffer antes de cada chamada.
 */
public class ISDConvertDataType {
	
	private static final Charset charSetBstr = Charset.forName("UTF-16LE");
	
	private ISDFormatMessage formata;
	
	/**construtor */ 
	public ISDConvertDataType(){
		formata = new ISDFormatMessage(Locale.getDefault());
	}

	/**construtor */ 
	public ISDConvertDataType(String parIdioma, String parPais){
		formata = new ISDFormatMessage(new Locale(parIdioma, parPais));
	}
	
	/**Monta o erro com a mensagem do codigo no idioma da instancia
	 * 
	 * @param parCodigo	int Codigo da mensagem de erro
	 * @param parArgumentos	Object[] Argumentos da mensagem ou null
	 * @return ISDExecuteException	Excecao pronta para ser lancada
	 */
	private ISDExecuteException criaErro(int parCodigo, Object[] parArgumentos){
		return new ISDExecuteException(parCodigo,(byte) 49,
				new StringBuilder(getClass().getName()).append(" - ").append(
				formata.formataMensagem((byte) 49,parCodigo,parArgumentos)).toString());
	}
	
	/**Binario fullword (4 bytes, big-endian) para int */
	public int fromFull(byte[] parBuffer, int parPosicao){
		return ByteBuffer.wrap(parBuffer).getInt(parPosicao);
	}
	
	/**Binario halfword (2 bytes, big-endian) para short */
	public short fromHalf(byte[] parBuffer, int parPosicao){
		return ByteBuffer.wrap(parBuffer).getShort(parPosicao);
	}
	
	/**Binario doubleword (8 bytes, big-endian) para long */
	public long fromDouble(byte[] parBuffer, int parPosicao){
		return ByteBuffer.wrap(parBuffer).getLong(parPosicao);
	}
	
	/**int para binario fullword (4 bytes, big-endian) */
	public byte[] toFull(int parValor){
		return ByteBuffer.allocate(4).putInt(parValor).array();
	}
	
	/**short para binario halfword (2 bytes, big-endian) */
	public byte[] toHalf(short parValor){
		return ByteBuffer.allocate(2).putShort(parValor).array();
	}
	
	/**long para binario doubleword (8 bytes, big-endian) */
	public byte[] toDouble(long parValor){
		return ByteBuffer.allocate(8).putLong(parValor).array();
	}
	
	/**Separa os digitos do texto decimal, alinhados a direita com zeros a esquerda
	 * 
	 * @param parTexto	byte[] Texto decimal ASCII, com sinal '+' ou '-' opcional
	 * @param parTamanho	int Tamanho do texto
	 * @param parPosicao	int Posicao do texto
	 * @param parQtdeDigitos	int Quantidade de digitos que o campo comporta
	 * @return byte[]	Um digito (0 a 9) por byte
	 * @throws ISDExecuteException 1000 sem digitos ou nao numerico, 1003 overflow
	 */
	private byte[] separaDigitos(byte[] parTexto, int parTamanho, int parPosicao, int parQtdeDigitos){
		byte[] digitos = new byte[parQtdeDigitos];
		int inicio = parPosicao;
		int fim = parPosicao + parTamanho;
		if(inicio < fim && (parTexto[inicio] == '+' || parTexto[inicio] == '-')){
			inicio++;
		}
		if(inicio == fim){
			throw criaErro(1000, null);
		}
		int indice = parQtdeDigitos;
		for(int i = fim - 1; i >= inicio; i--){
			if(parTexto[i] < '0' || parTexto[i] > '9'){
				throw criaErro(1000, null);
			}
			indice--;
			if(indice >= 0){
				digitos[indice] = (byte) (parTexto[i] - '0');
			}
			else if(parTexto[i] != '0'){
				throw criaErro(1003, null);
			}
		}
		return digitos;
	}
	
	/**Indica se o texto decimal comeca com o sinal negativo */
	private boolean isNegativo(byte[] parTexto, int parTamanho, int parPosicao){
		return parTamanho > 0 && parTexto[parPosicao] == '-';
	}
	
	/**Aplica aos digitos o sinal do nibble: A, C, E e F positivo, B e D negativo, outro erro 1004 */
	private String aplicaSinal(StringBuilder parDigitos, int parNibble){
		switch(parNibble){
			case 0xA: case 0xC: case 0xE: case 0xF:
				return parDigitos.toString();
			case 0xB: case 0xD:
				return parDigitos.insert(0, '-').toString();
			default:
				throw criaErro(1004, null);
		}
	}
	
	/**Texto decimal para compactado (packed decimal)
	 * 
	 * @param parTexto	byte[] Texto decimal ASCII, com sinal '+' ou '-' opcional
	 * @param parTamanho	int Tamanho do texto
	 * @param parPosicao	int Posicao do texto
	 * @param parTamanhoCampo	int Tamanho do campo compactado
	 * @return byte[]	Campo compactado, o ultimo nibble o sinal (C ou D)
	 * @throws ISDExecuteException
	 */
	public byte[] toPack(byte[] parTexto, int parTamanho, int parPosicao, int parTamanhoCampo){
		byte[] digitos = separaDigitos(parTexto, parTamanho, parPosicao, 2 * parTamanhoCampo - 1);
		byte[] valor = new byte[parTamanhoCampo];
		for(int i = 0; i < parTamanhoCampo - 1; i++){
			valor[i] = (byte) ((digitos[2 * i] << 4) | digitos[2 * i + 1]);
		}
		int sinal = isNegativo(parTexto, parTamanho, parPosicao) ? 0xD : 0xC;
		valor[parTamanhoCampo - 1] = (byte) ((digitos[digitos.length - 1] << 4) | sinal);
		return valor;
	}
	
	/**Compactado (packed decimal) para texto decimal
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parTamanho	int Tamanho do campo
	 * @param parPosicao	int Posicao do campo
	 * @return String	Todos os digitos, apos um '-' quando negativo
	 * @throws ISDExecuteException
	 */
	public String fromPack(byte[] parBuffer, int parTamanho, int parPosicao){
		StringBuilder texto = new StringBuilder();
		for(int i = 0; i < parTamanho * 2 - 1; i++){
			int nibble = (parBuffer[parPosicao + i / 2] >> (i % 2 == 0 ? 4 : 0)) & 0x0F;
			if(nibble > 9){
				throw criaErro(1000, null);
			}
			texto.append((char) ('0' + nibble));
		}
		return aplicaSinal(texto, parBuffer[parPosicao + parTamanho - 1] & 0x0F);
	}
	
	/**Texto decimal para zonado EBCDIC
	 * 
	 * @param parTexto	byte[] Texto decimal ASCII, com sinal '+' ou '-' opcional
	 * @param parTamanho	int Tamanho do texto
	 * @param parPosicao	int Posicao do texto
	 * @param parTamanhoCampo	int Tamanho do campo zonado
	 * @return byte[]	Um digito X'F0' a X'F9' por byte, a zona do ultimo o sinal (C ou D)
	 * @throws ISDExecuteException
	 */
	public byte[] toZonado(byte[] parTexto, int parTamanho, int parPosicao, int parTamanhoCampo){
		byte[] valor = separaDigitos(parTexto, parTamanho, parPosicao, parTamanhoCampo);
		for(int i = 0; i < parTamanhoCampo - 1; i++){
			valor[i] = (byte) (0xF0 | valor[i]);
		}
		int sinal = isNegativo(parTexto, parTamanho, parPosicao) ? 0xD0 : 0xC0;
		valor[parTamanhoCampo - 1] = (byte) (sinal | valor[parTamanhoCampo - 1]);
		return valor;
	}
	
	/**Zonado EBCDIC para texto decimal
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parTamanho	int Tamanho do campo
	 * @param parPosicao	int Posicao do campo
	 * @return String	Todos os digitos, apos um '-' quando negativo
	 * @throws ISDExecuteException
	 */
	public String fromZonado(byte[] parBuffer, int parTamanho, int parPosicao){
		StringBuilder texto = new StringBuilder();
		int ultimo = parPosicao + parTamanho - 1;
		for(int i = parPosicao; i <= ultimo; i++){
			int digito = parBuffer[i] & 0x0F;
			if(digito > 9 || (i < ultimo && (parBuffer[i] & 0xF0) != 0xF0)){
				throw criaErro(1000, null);
			}
			texto.append((char) ('0' + digito));
		}
		return aplicaSinal(texto, (parBuffer[ultimo] >> 4) & 0x0F);
	}
	
	/**Texto do campo no code page, ate o primeiro byte zero
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parTamanho	int Tamanho do campo
	 * @param parPosicao	int Posicao do campo
	 * @param parCodePage	String Code page do texto
	 * @return String	Texto do campo
	 * @throws ISDExecuteException
	 */
	public String fromStringAscii(byte[] parBuffer, int parTamanho, int parPosicao, String parCodePage){
		int tamanho = 0;
		while(tamanho < parTamanho && parBuffer[parPosicao + tamanho] != 0){
			tamanho++;
		}
		try {
			return new String(parBuffer, parPosicao, tamanho, parCodePage);
		} catch (UnsupportedEncodingException excecao) {
			Object[] argumentos = new Object[1];
			argumentos[0] = parCodePage;
			throw criaErro(1006, argumentos);
		}
	}
	
	/**Texto para BSTR: prefixo de 4 bytes little-endian com o tamanho em bytes,
	 * o texto em UTF-16LE e dois bytes zero
	 * 
	 * @param parValor	String Texto
	 * @return byte[]	Campo BSTR
	 */
	public byte[] toBstr(String parValor){
		byte[] texto = parValor.getBytes(charSetBstr);
		return ByteBuffer.allocate(texto.length + 6).order(ByteOrder.LITTLE_ENDIAN)
				.putInt(texto.length).put(texto).array();
	}
	
	/**BSTR para texto
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parTamanho	int Tamanho do campo
	 * @param parPosicao	int Posicao do campo
	 * @return String	Texto do campo
	 * @throws ISDExecuteException 1003 quando o prefixo nao cabe no campo
	 */
	public String fromBstr(byte[] parBuffer, int parTamanho, int parPosicao){
		if(parTamanho < 4){
			throw criaErro(1003, null);
		}
		int tamanho = ByteBuffer.wrap(parBuffer).order(ByteOrder.LITTLE_ENDIAN).getInt(parPosicao);
		if(tamanho < 0 || tamanho > parTamanho - 4){
			throw criaErro(1003, null);
		}
		return new String(parBuffer, parPosicao + 4, tamanho, charSetBstr);
	}
	
	/**Traduz no proprio buffer os bytes de um code page para outro, ambos de um byte
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parDeCodePage	String Code page de origem
	 * @param parParaCodePage	String Code page de destino
	 * @param parTamanho	int Tamanho do campo
	 * @param parPosicao	int Posicao do campo
	 * @param parPreenchimento	byte Byte de um caractere que o destino nao tem
	 * @throws ISDExecuteException
	 */
	public void converteCodePage(byte[] parBuffer, String parDeCodePage, String parParaCodePage,
							int parTamanho, int parPosicao, byte parPreenchimento){
		Charset de;
		Charset para;
		try {
			de = Charset.forName(parDeCodePage);
			para = Charset.forName(parParaCodePage);
		} catch (IllegalArgumentException excecao) {
			Object[] argumentos = new Object[1];
			argumentos[0] = parDeCodePage + "/" + parParaCodePage;
			throw criaErro(1005, argumentos);
		}
		String texto = new String(parBuffer, parPosicao, parTamanho, de);
		CharsetEncoder codifica = para.newEncoder();
		for(int i = 0; i < parTamanho; i++){
			char caractere = texto.charAt(i);
			parBuffer[parPosicao + i] = codifica.canEncode(caractere) ?
					String.valueOf(caractere).getBytes(para)[0] : parPreenchimento;
		}
	}
}
