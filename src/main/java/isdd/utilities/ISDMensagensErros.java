package isdd.utilities;

	/**
	 * Base bundle: serves every locale without a bundle of its own with the en_US messages.
	 */
	public class ISDMensagensErros 
					extends
					ISDMensagensErros_en_US {     
	
}
