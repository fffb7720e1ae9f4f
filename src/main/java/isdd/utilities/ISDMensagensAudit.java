package isdd.utilities;

import java.util.ListResourceBundle;

	public class ISDMensagensAudit 
					extends
					ListResourceBundle {     
	
	/**
	 * Mensagens de auditoria do JOB, com as chaves no mesmo formato do bundle de erros. Nenhuma está
	 * definida ainda.
	 */
	private static final Object mensagensAudit[][] = {
	};
	
	
	@Override
	public Object[][] getContents() {
		return(mensagensAudit);
	}
	
	
}
