package isdd.utilities;

	/** Tipos dos campos do buffer e das variaveis de sistema. */
	public interface ISDFieldTypes {
	}
