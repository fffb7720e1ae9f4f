package isdd.utilities;

	/**
	 * Erro de execucao das rotinas do pacote, com o codigo e o tipo da mensagem que o descreve.
	 */
	public class ISDExecuteException
					extends
					RuntimeException {

		private static final long serialVersionUID = 1L;

		// Atributos Abaixo
		private int codigo;
		private byte tipo;

		// Métodos Abaixo

		public ISDExecuteException( String parMensagem ) {

			super(parMensagem);

		}

		public ISDExecuteException( int parCodigo , byte parTipo , String parMensagem ) {

			super(parMensagem);
			this.codigo = parCodigo;
			this.tipo = parTipo;

		}

	}
