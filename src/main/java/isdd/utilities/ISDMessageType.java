package isdd.utilities;

	/** Tipos das mensagens: 48 informacao, 49 erro, 50 alerta, 51 auditoria. */
	public interface ISDMessageType {
	}
