/*
 * Brazilian Portuguese counterpart of the English error table, with the same keys 1000 to 1007 and
 * the same placeholders, so callers pass identical arguments whatever the locale.
 */
package isdd.utilities;

import java.util.ListResourceBundle;

	public class ISDMensagensErros_pt_BR 
					extends
					ListResourceBundle {     
	
	/**
	 * Key 1002 places the second argument right after the size, so arguments 300 and "bytes" give
	 * "Tamanho=300 bytes".
	 */
	private static final Object mensagensErros[][] = {
		
		// Mensagem de erro e uso geral
		{"1000","Valores não numéricos foram encontrados no campo."}, 
		{"1001","A posição apontada para inicio do valor não está dentro dos limites da área. Posição={0,number,integer}"},
		{"1002","O tamanho do campo ou área não está dentro dos limites definidos pelo sistema. Tamanho={0,number,integer} {1}"},	
		{"1003","Overflow - O campo ou área receptora não comporta o valor."},
		{"1004","Sinal é inválido."},
		{"1005","Tabela de tradução não encontrada para os Code Pages fornecidos. CodePages={0}."},
		{"1006","Code Page não suportado pelo sistema. CodePage={0}."},
		{"1007","Tipo do campo não está definido no sistema ou fere as regras de conversão."}
		
	};
	
	
	@Override
	public Object[][] getContents() {
		return(mensagensErros);
	}
	
	
}
