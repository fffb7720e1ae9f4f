package isdd.utilities;

	/** Codigos das mensagens do pacote. */
	public interface ISDMessageCodes {
	}
