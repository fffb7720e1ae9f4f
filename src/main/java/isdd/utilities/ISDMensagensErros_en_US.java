/*
 * English error messages keyed by numeric code strings, which the formatter looks up via
 * String.valueOf of the code and fills in with MessageFormat.
 */
package isdd.utilities;

import java.util.ListResourceBundle;

	public class ISDMensagensErros_en_US 
					extends
					ListResourceBundle {     
	
	/**
	 * The doubled apostrophe in 1002 prints a single quote under MessageFormat; for key 1001 with
	 * argument 7, the result ends "Position=7".
	 */
	private static final Object mensagensErros[][] = {
			
			// Mensagem de erro e uso geral
			{"1000","Not numeric values were found."}, 
			{"1001","Position set for the beginning of the value is not within a bounded range of values. Position={0,number,integer}"},
			{"1002","Field''s length is not within a bounded range of values defined by system. Length={0,number,integer} {1}"},	
			{"1003","Overflow - receptor field does not hold the value."},
			{"1004","Invalid sign."},
			{"1005","Translation Table not found provided Code Pages. CodePages={0}."},
			{"1006","Code Page not supported by system. CodePage={0}."},
			{"1007","Data type undefined or out of conversion rules."}
			
	};
	
	
	@Override
	public Object[][] getContents() {
		return(mensagensErros);
	}
	
	
}
