package isdd.utilities;

	/** Code pages usados na conversao dos textos (EBCDIC e ASCII). */
	public interface ISDCodesCharSet {
	}
