package isdd.utilities;

import java.util.ListResourceBundle;

	public class ISDMensagensInfo 
					extends
					ListResourceBundle {     
	
	/**
	 * Mensagens de informação do JOB, com as chaves no mesmo formato do bundle de erros. Nenhuma está
	 * definida ainda.
	 */
	private static final Object mensagensInfo[][] = {
	};
	
	
	@Override
	public Object[][] getContents() {
		return(mensagensInfo);
	}
	
	
}
