package isdd.utilities;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**Realiza a conversao dos dados para serem movidos para dentro do buffer 
 * e recuperados do buffer.
 * 
 */
public class ISDFormatBuffer implements ISDCodesCharSet, ISDFieldTypes,ISDMessageType, ISDMessageCodes {
	/**
	 * The class keeps no buffer of its own. Every method reads or writes in place the array the
	 * caller passes.
	 */
	private ISDFormatMessage formata;
	private Locale correnteLocale;
	/**
	 * These are Java charset names, resolved each time text is encoded or decoded. Cp037 is the
	 * EBCDIC side and Cp1252 the ASCII side.
	 */
	private String codePageEbcdic = "Cp037";
	private String codePageAscii = "Cp1252";
	
	
	private ISDConvertDataType converte;
	

	
	/**construtor */ 
	public ISDFormatBuffer(){
		correnteLocale = Locale.getDefault();
		formata = new ISDFormatMessage(correnteLocale);		
		converte = new ISDConvertDataType();
	}

	/**construtor */ 
	public ISDFormatBuffer(String parPais, String parIdioma){
		// The constructor takes country first, but Locale takes language first, so the arguments
		// are swapped here on purpose.
		correnteLocale = new Locale(parIdioma, parPais);
		formata = new ISDFormatMessage(correnteLocale);		
		// Note that ISDConvertDataType receives language then country, the same order as Locale.
		converte = new ISDConvertDataType(parIdioma, parPais); 
	}

	
	/**Cria o buffer zerado
	 * 
	 * @param parTamanhoBuffer	ISD int parTamanhoBuffer Tamanho do buffer 
	 * @return byte[]	ISD String com o buffer 
	 * @throws ISDExecuteException
	 */
	public byte[] isdCriaBuffer(int parTamanhoBuffer){
		byte[] buffer;
		//Valida entrada
		// parTamanhoBuffer deve ser maior que zero
		if(parTamanhoBuffer < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoBuffer);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,(byte) 49,
					new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,1002,argumentos)).toString());
		}
		buffer = new byte[parTamanhoBuffer];
		Arrays.fill(buffer, (byte)0);
		return buffer;
	}
	public void setCodePageAscii(String newCodePageAscii) {
		// The name is not checked here. An unsupported name fails only on its first use.
		this.codePageAscii = newCodePageAscii;
	}
	public void setCodePageEbcdic(String newCodePageEbcdic) {
		// Cp0 and Cp9037, in any letter case, are stored as Cp037. Other names are stored
		// unchanged. A null name throws NullPointerException.
		if(newCodePageEbcdic.equalsIgnoreCase("Cp0") || newCodePageEbcdic.equalsIgnoreCase("Cp9037")){
			newCodePageEbcdic = "Cp037";
		}
		this.codePageEbcdic = newCodePageEbcdic;
	}
	
	/**Recupera o conteudo de uma determinada posicao do buffer
	 * 
	 * @param parBuffer	byte[] parBuffer Buffer com o dado
	 * @param parPosicaoCpoBuf Indice int parPosicaoCampo onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf int parTamanhoCampo Tamanho do campo
	 * @param parTipoCpoBuf byte TipoCampo Tipo do dado a ser acessado. 
	 * @return byte[]	Retorna o buffer ISD byte[] Bytes 
	 * @throws ISDExecuteException
	 */
	public byte[] isdGetBufferToArrayBytes(byte[] parBuffer,
									int parPosicaoCpoBuf,
									int parTamanhoCpoBuf, 
									byte parTipoCpoBuf){
		byte[] valorByte;
		//Valida entrada
		// parTamanhoCpoBuf deve ser maior que zero
		if(parTamanhoCpoBuf < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoCpoBuf);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,(byte) 49,
					new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,
									1002,
									argumentos)).toString());
		}
		// parPosicaoCpoBuf deve ser maior ou igual a zero
		// e menor do que o tamanho do buffer
		if(parPosicaoCpoBuf < 0 || (parPosicaoCpoBuf + parTamanhoCpoBuf) > parBuffer.length){
			Object[] argumentos = new Object[1];
			argumentos[0] = new Integer(parPosicaoCpoBuf);
			throw new ISDExecuteException(1001,(byte) 49,
					new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,1001,argumentos)).toString());
		}
		// Types 7, 8 and 10 are returned as a copy of the raw bytes with no conversion. Changing
		// the returned array does not touch parBuffer.
		switch(parTipoCpoBuf){
			case 7: case 8: case 10:
				valorByte = new byte[parTamanhoCpoBuf];
				System.arraycopy(parBuffer,parPosicaoCpoBuf,valorByte, 0, parTamanhoCpoBuf);
				break;
			default:
				throw new ISDExecuteException(1007,(byte) 49,
						new StringBuilder(getClass().getName()).append(" - ").append(
						formata.formataMensagem((byte) 49,1007)).toString());
		}		
	
		return valorByte;
	}

	/**Recupera o conteudo de uma determinada posicao do buffer
	 * 
	 * @param parBuffer	byte[]	parBuffer Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @return byte Retorna o buffer ISD Char Bytes 
	 * @throws ISDExecuteException
	 */
	public byte isdGetBufferToByte(byte[] parBuffer,
									int parPosicaoCpoBuf,
									int parTamanhoCpoBuf, 
									byte parTipoCpoBuf){
		byte valor;
		//Valida entrada
		// parTamanhoCpoBuf deve ser maior que zero
		if(parTamanhoCpoBuf < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoCpoBuf);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,(byte) 49,
					new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,
									1002,
									argumentos)).toString());
		}
		// parPosicaoCpoBuf deve ser maior ou igual a zero
		// e menor do que o tamanho do buffer
		if(parPosicaoCpoBuf < 0 || (parPosicaoCpoBuf + parTamanhoCpoBuf) > parBuffer.length){
			Object[] argumentos = new Object[1];
			argumentos[0] = new Integer(parPosicaoCpoBuf);
			throw new ISDExecuteException(1001,(byte) 49,
					new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,1001,argumentos)).toString());
		}
		switch(parTipoCpoBuf){
			case 16: case 8:
					// Only the first byte of the field is returned. parTamanhoCpoBuf serves just
					// the validation.
					valor = parBuffer[parPosicaoCpoBuf];
				break;
			default:
				throw new ISDExecuteException(1007,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
						formata.formataMensagem((byte) 49,1007)).toString());
		}
		return valor;
	}
	
	
		
	/**Recupera o conteudo de uma determinada posicao do buffer
	 * 
	 * @param parBuffer	byte[]	Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @return int Retorna o buffer ISD int Inteiro 
	 * @throws ISDExecuteException
	 */
	public int isdGetBufferToInteger(byte[] parBuffer,
									int parPosicaoCpoBuf,
									int parTamanhoCpoBuf, 
									byte parTipoCpoBuf){
		int retValor;
		String valor;
		//Valida entrada
		// parTamanhoCpoBuf deve ser maior que zero
		if(parTamanhoCpoBuf < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoCpoBuf);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,
									1002,
									argumentos)).toString());
		}
		// ISD int parPosicaoCpoBuf deve ser maior ou igual a zero
		// e menor do que o tamanho do buffer
		if(parPosicaoCpoBuf < 0 || (parPosicaoCpoBuf + parTamanhoCpoBuf) > parBuffer.length){
			Object[] argumentos = new Object[1];
			argumentos[0] = new Integer(parPosicaoCpoBuf);
			throw new ISDExecuteException(1001,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,1001,argumentos)).toString());
		}
		try{
			switch(parTipoCpoBuf){
				case 3: case 11:
					// The converter gets only the start position. The field size is used here for
					// validation alone.
					retValor = converte.fromFull(parBuffer,parPosicaoCpoBuf);
					break;
				case 0:
					valor = converte.fromPack(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					// Integer.parseInt throws NumberFormatException when the text is not numeric
					// or is outside the int range.
					retValor = Integer.parseInt(valor);
					break;
				case 1:
					valor = converte.fromZonado(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					retValor = Integer.parseInt(valor);
					break;
				default:
					throw new ISDExecuteException(1007,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
							formata.formataMensagem((byte) 49,1007)).toString());
			}
		}catch(ISDExecuteException excecao){
			// Only the message of the caught exception is carried into the new one.
			// NumberFormatException from parseInt is not an ISDExecuteException, so it passes
			// through unwrapped.
			throw new ISDExecuteException(excecao.getMessage());
		}
		return retValor;
	}
	
			
	/**Recupera o conteudo de uma determinada posicao do buffer
	 * 
	 * @param parBuffer	byte[]	 Buffer com o dado
	 * @param parPosicaoCpoBuf	int indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @return long Retorna o buffer ISD long Inteiro Longo
	 * @throws ISDExecuteException
	 */
	public long isdGetBufferToLong(byte[] parBuffer,
									int parPosicaoCpoBuf,
									int parTamanhoCpoBuf, 
									byte parTipoCpoBuf){
		long retValor;
		String valor;
		//Valida entrada
		// parTamanhoCpoBuf deve ser maior que zero
		if(parTamanhoCpoBuf < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoCpoBuf);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,
											(byte) 49,
											new StringBuilder(getClass().getName()).append(" - ").append(
											formata.formataMensagem((byte) 49,
																	1002,
																	argumentos)).toString());
		}
		// parPosicaoCpoBuf deve ser maior ou igual a zero
		// e menor do que o tamanho do buffer
		if(parPosicaoCpoBuf < 0 || (parPosicaoCpoBuf + parTamanhoCpoBuf) > parBuffer.length){
			Object[] argumentos = new Object[1];
			argumentos[0] = new Integer(parPosicaoCpoBuf);
			throw new ISDExecuteException(1001,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,1001,argumentos)).toString());
		}
		try{
			switch(parTipoCpoBuf){
				case 5: case 12:
					retValor = converte.fromDouble(parBuffer,parPosicaoCpoBuf);
					break;
				case 0:
					valor = converte.fromPack(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					retValor = Long.parseLong(valor);
					break;
				case 1:
					valor = converte.fromZonado(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					retValor = Long.parseLong(valor);
					break;
				default:
					throw new ISDExecuteException(1007,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
							formata.formataMensagem((byte) 49,1007)).toString());
			}
		}catch(ISDExecuteException excecao){
			throw new ISDExecuteException(excecao.getMessage());
		}
		return retValor;
	}
	
	/**Recupera o conteudo de uma determinada posicao do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @return short Retorna o buffer ISD short Inteiro Curto
	 * @throws ISDExecuteException
	 */
	public short isdGetBufferToShort(byte[] parBuffer,
									int parPosicaoCpoBuf,
									int parTamanhoCpoBuf, 
									byte parTipoCpoBuf){
		short retValor;
		String valor;
		//Valida entrada
		// parTamanhoCpoBuf deve ser maior que zero
		if(parTamanhoCpoBuf < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoCpoBuf);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,
											(byte) 49,
											new StringBuilder(getClass().getName()).append(" - ").append(
											formata.formataMensagem((byte) 49,
																	1002,
																	argumentos)).toString());
		}
		// parPosicaoCpoBuf deve ser maior ou igual a zero
		// e menor do que o tamanho do buffer
		if(parPosicaoCpoBuf < 0 || (parPosicaoCpoBuf + parTamanhoCpoBuf) > parBuffer.length){
			Object[] argumentos = new Object[1];
			argumentos[0] = new Integer(parPosicaoCpoBuf);
			throw new ISDExecuteException(1001,
										(byte) 49,
										new StringBuilder(getClass().getName()).append(" - ").append(
										formata.formataMensagem((byte) 49,
																1001,
																argumentos)).toString());
		}	
		try{
			switch(parTipoCpoBuf){
				case 4: case 6:
					retValor = converte.fromHalf(parBuffer,parPosicaoCpoBuf);
					break;
				case 0:
					valor = converte.fromPack(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					// Short.parseShort throws NumberFormatException outside -32768..32767.
					retValor = Short.parseShort(valor);
					break;
				case 1:
					valor = converte.fromZonado(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					retValor = Short.parseShort(valor);
					break;
				default:
					throw new ISDExecuteException(1007,
												(byte) 49,
												new StringBuilder(getClass().getName()).append(" - ").append(
												formata.formataMensagem((byte) 49,1007)).toString());
			}
		}catch(ISDExecuteException excecao){
			throw new ISDExecuteException(excecao.getMessage());
		}
		return retValor;
	}
	
	/**Recupera o conteudo de uma determinada posicao do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @return String	Retorna o buffer ISD String Ascii
	 * @throws ISDExecuteException
	 */
	public String isdGetBufferToString(byte[] parBuffer,
									int parPosicaoCpoBuf,
									int parTamanhoCpoBuf, 
									byte parTipoCpoBuf){
		String retValor;
		byte[] valorByte;
		//Valida entrada
		// parTamanhoCpoBuf deve ser maior que zero
		if(parTamanhoCpoBuf < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoCpoBuf);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,
											(byte) 49,
											new StringBuilder(getClass().getName()).append(" - ").append(
											formata.formataMensagem((byte) 49,
																	1002,
																	argumentos)).toString());
		}
		// parPosicaoCpoBuf deve ser maior ou igual a zero
		// e menor do que o tamanho do buffer
		if(parPosicaoCpoBuf < 0 || (parPosicaoCpoBuf + parTamanhoCpoBuf) > parBuffer.length){
			Object[] argumentos = new Object[1];
			argumentos[0] = new Integer(parPosicaoCpoBuf);
			throw new ISDExecuteException(1001,(byte) 49,
					new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,1001,argumentos)).toString());
		}
		try{
			switch(parTipoCpoBuf){
				case 7:
					retValor = converte.fromStringAscii(parBuffer,parTamanhoCpoBuf,parPosicaoCpoBuf, codePageAscii);
					break;
				case 2:
					try {
						// Decodes directly from the buffer range with the EBCDIC code page. An
						// unknown code page name becomes error 1006.
						retValor = new String(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, codePageEbcdic);
					} catch (UnsupportedEncodingException excecao) {
						Object[] argumentos = new Object[1];
						argumentos[0] = codePageEbcdic;
						throw new ISDExecuteException(1006,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
								formata.formataMensagem((byte) 49,1006,argumentos)).toString());
					}
					break;
				case 10:
					retValor = converte.fromBstr(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					break;
				case 0:
					// Types 0 and 1 return the converter's text as is, with no numeric parsing.
					retValor = converte.fromPack(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					break;
				case 1:
					retValor = converte.fromZonado(parBuffer, parTamanhoCpoBuf, parPosicaoCpoBuf);
					break;
				case 8:
					valorByte = new byte[parTamanhoCpoBuf];
					System.arraycopy(parBuffer,parPosicaoCpoBuf,valorByte, 0, parTamanhoCpoBuf);
					// This String constructor decodes with the platform default charset, not
					// codePageAscii or codePageEbcdic.
					retValor = new String(valorByte);
					break;
				default:
					throw new ISDExecuteException(1007,(byte) 49,
							new StringBuilder(getClass().getName()).append(" - ").append(
							formata.formataMensagem((byte) 49,1007)).toString());
			}
		}catch(ISDExecuteException excecao){
			throw new ISDExecuteException(excecao.getMessage());
		}
		return retValor;
	}
	
	/**Move o conteudo para dentro do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @param parValor	byte[] byte[] Bytes
	 * @return Nao retorna 
	 * @throws ISDExecuteException
	 */
	public void isdMoveBuffer(byte[] parBuffer,
							int parPosicaoCpoBuf,
							int parTamanhoCpoBuf, 
							byte parTipoCpoBuf,
							byte[] parValor){
		int tamanho = 0;
		//Valida entrada
		// parTamanhoCpoBuf deve ser maior que zero
		if(parTamanhoCpoBuf < 1){
			Object[] argumentos = new Object[2];
			argumentos[0] = new Integer(parTamanhoCpoBuf);
			argumentos[1] = "( x > 0)";
			throw new ISDExecuteException(1002,
										(byte) 49,
										new StringBuilder(getClass().getName()).append(" - ").append(
										formata.formataMensagem((byte) 49,
																1002,
																argumentos)).toString());
		}
		// parPosicaoCpoBuf deve ser maior ou igual a zero
		// e menor do que o tamanho do buffer
		if(parPosicaoCpoBuf < 0 || (parPosicaoCpoBuf + parTamanhoCpoBuf) > parBuffer.length){
			Object[] argumentos = new Object[1];
			argumentos[0] = new Integer(parPosicaoCpoBuf);
			throw new ISDExecuteException(1001,
										(byte) 49,
										new StringBuilder(getClass().getName()).append(" - ").append(
										formata.formataMensagem((byte) 49,
																1001,
																argumentos)).toString());
		}			
		// A null parValor throws NullPointerException here, before any type is looked at.
		tamanho = parValor.length;
		
		try{
			switch(parTipoCpoBuf){
				case 8:
					if(tamanho > parTamanhoCpoBuf){
						throw new ISDExecuteException(1003,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
						formata.formataMensagem((byte) 49,1003)).toString());
					}
					// Only tamanho bytes are written. The rest of the field keeps its previous
					// content.
					System.arraycopy(parValor,0,parBuffer,parPosicaoCpoBuf,tamanho);
					break;
				case 2:
					if(tamanho > parTamanhoCpoBuf){
						throw new ISDExecuteException(1003,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
						formata.formataMensagem((byte) 49,1003)).toString());
					}
					System.arraycopy(parValor,0,parBuffer,parPosicaoCpoBuf,tamanho);
					// The conversion runs after the copy because it works on the buffer itself. It
					// covers the whole field of parTamanhoCpoBuf bytes from the position, not only
					// the tamanho bytes just copied.
					converte.converteCodePage(parBuffer, codePageAscii, codePageEbcdic, parTamanhoCpoBuf, parPosicaoCpoBuf, (byte) 64);
					break;
				case 0:
					// The array returned must have at least parTamanhoCpoBuf bytes. Otherwise
					// System.arraycopy throws IndexOutOfBoundsException.
					byte[] valor = converte.toPack(parValor,tamanho,0, parTamanhoCpoBuf);
					System.arraycopy(valor, 0, parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf);
					valor = null;
					break;
				case 1:
					// This valor is the one declared under case 0, since all cases of a switch
					// share one block. Moving or renaming that declaration breaks this case.
					valor = converte.toZonado(parValor, tamanho, 0, parTamanhoCpoBuf);
					System.arraycopy(valor, 0, parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf);
					valor = null;
					break;
				default:
					throw new ISDExecuteException(1007,(byte) 49,
							new StringBuilder(getClass().getName()).append(" - ").append(
							formata.formataMensagem((byte) 49,1007)).toString());
			}	
		}catch(ISDExecuteException excecao){
			throw new ISDExecuteException(excecao.getMessage());
		}
			
	}
	
	/**Move o conteudo para dentro do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @param parValor	int Inteiro
	 * @return Nao retorna 
	 * @throws ISDExecuteException
	 */
	public void isdMoveBuffer(byte[] parBuffer,
							int parPosicaoCpoBuf,
							int parTamanhoCpoBuf, 
							byte parTipoCpoBuf,
							int parValor){
		byte[] valor;
		// Types 3 and 11 are converted by toFull and written raw. Their byte count is checked
		// against the field in the byte[] overload.
		if(parTipoCpoBuf == 3 || parTipoCpoBuf == 11){
			valor = converte.toFull(parValor);
			isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, (byte) 8, valor);
		}
		else{
			long p_valor = parValor;
			isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, parTipoCpoBuf, p_valor);
		}
	}
	
	/**Move o conteudo para dentro do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @param parValor	long Long
	 * @return Nao retorna 
	 * @throws ISDExecuteException
	 */
	public void isdMoveBuffer(byte[] parBuffer,
							int parPosicaoCpoBuf,
							int parTamanhoCpoBuf, 
							byte parTipoCpoBuf,
							long parValor){
		byte[] valor;
		String p_valor;
		
		if(parTipoCpoBuf == 12 || parTipoCpoBuf == 5){
			valor = converte.toDouble(parValor);
			isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, (byte) 8, valor);
		}
		else{
			if(parTipoCpoBuf == 0 || parTipoCpoBuf == 1 || parTipoCpoBuf == 2){
				// The decimal text of the value goes to the String overload, for example -42
				// becomes "-42". It is encoded there with codePageAscii, and type 2 is converted
				// to the EBCDIC code page afterwards.
				p_valor	= String.valueOf(parValor);
				isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, parTipoCpoBuf, p_valor);
			}
			else{
				throw new ISDExecuteException(1007,(byte) 49,
						new StringBuilder(getClass().getName()).append(" - ").append(
						formata.formataMensagem((byte) 49,1007)).toString());
			}
		}
	}
		
	
	
	
	/**Move o conteudo para dentro do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @param parValor	String String 
	 * @return Nao retorna 
	 * @throws ISDExecuteException
	 */
	public void isdMoveBuffer(byte[] parBuffer,
							int parPosicaoCpoBuf,
							int parTamanhoCpoBuf, 
							byte parTipoCpoBuf,
							String parValor){
		byte[] vlrBytes ;
				
		//Nao eh feito o tratamento para nulo         
	
		try{
			switch(parTipoCpoBuf){
				case 2: case 0: case 1: 
					// Types 0, 1 and 2 only get their bytes here. The size check, and for type 2
					// the code page conversion, happen in the byte[] overload.
					vlrBytes = parValor.getBytes(codePageAscii);
				break;
				case 7:
					vlrBytes = parValor.getBytes(codePageAscii);
					// The encoded text is written through the raw path (type 8). A field must keep
					// at least one byte beyond the text: a field of 10 accepts up to 9 bytes.
					// Bytes after the text keep whatever the buffer held, which is zero for a
					// buffer from isdCriaBuffer.
					parTipoCpoBuf = 8;
					if(vlrBytes.length + 1 > parTamanhoCpoBuf){
						throw new ISDExecuteException(1003,(byte) 49,
								new StringBuilder(getClass().getName()).append(" - ").append(
								formata.formataMensagem((byte) 49,1003)).toString());
					}	
					break;
				case 8: case 10:
					// Types 8 and 10 are both written raw after toBstr. Their length is checked
					// against the field only in the byte[] overload.
					vlrBytes = converte.toBstr(parValor);
					parTipoCpoBuf = 8;
					
					break;
				default:
					throw new ISDExecuteException(1007,(byte) 49,
							new StringBuilder(getClass().getName()).append(" - ").append(
							formata.formataMensagem((byte) 49,1007)).toString());
			}
		} catch(ISDExecuteException excecao){
			throw new ISDExecuteException(excecao.getMessage());
		} catch (UnsupportedEncodingException excecao) {
			Object[] argumentos = new Object[1];
			argumentos[0] = codePageAscii;
			throw new ISDExecuteException(1006,(byte) 49,new StringBuilder(getClass().getName()).append(" - ").append(
					formata.formataMensagem((byte) 49,1006,argumentos)).toString());
		}
		// Position and size are validated only inside this call. For type 7 the length check above
		// runs before the position check.
		isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, parTipoCpoBuf, vlrBytes);
}
	
	/**Move o conteudo para dentro do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @param parValor	short Short
	 * @return Nao retorna 
	 * @throws ISDExecuteException
	 */
	public void isdMoveBuffer(byte[] parBuffer,
							int parPosicaoCpoBuf,
							int parTamanhoCpoBuf, 
							byte parTipoCpoBuf,
							short parValor){
		byte[] valor;
		if(parTipoCpoBuf == 4 || parTipoCpoBuf == 6){
			valor = converte.toHalf(parValor);
			isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, (byte) 8, valor);
		}
		else{
			// Widening to int sends types 3 and 11 to toFull. Any other type is widened again to
			// long in the int overload.
			int p_valor = parValor;
			isdMoveBuffer(parBuffer, parPosicaoCpoBuf,parTamanhoCpoBuf, parTipoCpoBuf, p_valor);
		}
	}
	
	/**Move o conteudo para dentro do buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf	int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf	int Tamanho do campo
	 * @param parTipoCpoBuf	byte Tipo do dado a ser acessado. 
	 * @param parValor	byte Byte
	 * @return Nao retorna 
	 * @throws ISDExecuteException
	 */
	public void isdMoveBuffer(byte[] parBuffer,
							int parPosicaoCpoBuf,
							int parTamanhoCpoBuf, 
							byte parTipoCpoBuf,
							byte parValor){
		byte[] valor = new byte[1];
		valor[0] = parValor;
		switch(parTipoCpoBuf){
			case 16: case 8:
				break;
			default:
				throw new ISDExecuteException(1007,(byte) 49,
						new StringBuilder(getClass().getName()).append(" - ").append(
						formata.formataMensagem((byte) 49,1007)).toString());
		}
		// Types 16 and 8 both end up as a one-byte raw copy. It always fits, since field size is
		// at least 1.
		isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, (byte) 8, valor);
	}
	
	/**Move uma variavel de sistema para dentro do buffer
	 * 
	 * @param parBuffer byte[] Buffer com o dado
	 * @param parPosicaoCpoBuf int Indice int onde
	 * 			comeca o dado
	 * @param parTamanhoCpoBuf int Tamanho do campo
	 * @param parTipoCpoBuf byte Tipo do dado a ser acessado. 
	 * @param parTipoCpoCorr byte Tipo da variavel de sistema. 
	 * @return Nao retorna 
	 * @throws ISDExecuteException
	 */
	public void isdMoveVarSys(byte[] parBuffer,
							int parPosicaoCpoBuf,
							int parTamanhoCpoBuf, 
							byte parTipoCpoBuf,
							byte parTipoCpoCorr) {
		String activeDateTime;
	
		//Data correte
	    Date timeCorrente = new Date();
	
		//Verifica o tipo a ser retornado
	    switch (parTipoCpoCorr) {
	        case 32 :
	        	// Each call builds its own SimpleDateFormat, so no instance is shared between
	        	// threads. The formatter uses the JVM default locale and time zone, not
	        	// correnteLocale. Results are 8 characters for yyyyMMdd and ddMMyyyy, 6 for
	        	// yyMMdd, ddMMyy and HHmmss, and 4 for HHmm.
	        	SimpleDateFormat formataTime = new SimpleDateFormat("yyyyMMdd");
	        	activeDateTime = formataTime.format(timeCorrente);
	            break;
	        case 33 :
	        	formataTime = new SimpleDateFormat("ddMMyyyy");
	        	activeDateTime = formataTime.format(timeCorrente);
	        	break;
	        case 34 :
	        	formataTime = new SimpleDateFormat("yyMMdd");
	            activeDateTime = formataTime.format(timeCorrente);
	            break;
	        case 35 :
	        	formataTime = new SimpleDateFormat("ddMMyy");
	            activeDateTime = formataTime.format(timeCorrente);
	            break;
	        case 80 :
	        	formataTime = new SimpleDateFormat("HHmmss");
	            activeDateTime = formataTime.format(timeCorrente);
	            break;
	        case 81 :
	        	formataTime = new SimpleDateFormat("HHmm");
	            activeDateTime = formataTime.format(timeCorrente);
	            break;
	        case 96 :
				// The digits 000 are literals, not pattern letters, so milliseconds are followed
				// by three zeros. The result is always 4+2+2+2+2+2+3+3 = 20 characters, so a type
				// 7 target field needs at least 21 bytes.
				formataTime = new SimpleDateFormat("yyyyMMddHHmmssSSS000");
				activeDateTime = formataTime.format(timeCorrente);
	            break;
	        default:
				throw new ISDExecuteException(1007,(byte) 49,
						new StringBuilder(getClass().getName()).append(" - ").append(
						formata.formataMensagem((byte) 49,1007)).toString());
	    }
	 
	    // Joga a data para o Buffer de acordo com o tipo de dado
	    isdMoveBuffer(parBuffer, parPosicaoCpoBuf, parTamanhoCpoBuf, parTipoCpoBuf, activeDateTime);
	}
	
	/**Reseta o buffer
	 * 
	 * @param parBuffer	byte[] Buffer com o dado
	 * @return Nao retorna 
	 */
	public void isdResetBuffer(byte[] parBuffer){
		// Every byte of the array is zeroed, not one field. A null array throws
		// NullPointerException.
		Arrays.fill(parBuffer, (byte)0);
	}
}
