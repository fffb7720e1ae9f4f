package isdd.utilities;

import java.util.ListResourceBundle;

	public class ISDMensagensAlerta 
					extends
					ListResourceBundle {     
	
	/**
	 * Mensagens de alerta do JOB, com as chaves no mesmo formato do bundle de erros. Nenhuma está
	 * definida ainda.
	 */
	private static final Object mensagensAlerta[][] = {
	};
	
	
	@Override
	public Object[][] getContents() {
		return(mensagensAlerta);
	}
	
	
}
