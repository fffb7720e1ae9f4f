package isdd.utilities;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

	/**
	 * Formats job messages from one of four resource bundles, chosen by message type. The locale
	 * is fixed per instance, and each bundle is loaded at most once, on first use.
	 */
	public class ISDFormatMessage
					implements
					ISDMessageType {
		
		// Atributos Abaixo
		private Locale correnteLocale = null;
		/**
		 * One formatter is shared by every call, and each call replaces its pattern before
		 * formatting.
		 */
		private MessageFormat formata = null;
		private ResourceBundle objRecursoAdvt = null;
		private ResourceBundle objRecursoAudi = null;
		private ResourceBundle objRecursoErro = null;
		private ResourceBundle objRecursoInfo = null;
		private ResourceBundle objRecursoCodRet = null;
		
		// Métodos Abaixo
	
		public ISDFormatMessage() {
			
			// The default locale is read once here, so later changes to the default do not affect
			// this instance.
			this.correnteLocale = Locale.getDefault();
			this.formata = new MessageFormat("", this.correnteLocale);
			
		}
		
		public ISDFormatMessage( Locale parLocale ) {
			
			this.correnteLocale = parLocale;
			this.formata = new MessageFormat("", this.correnteLocale);
			
		}	

		public String formataMensagem( byte parTipo , int parCodigo ) { 
			
			// With null arguments, placeholders in the pattern stay as written, e.g. "{0}".
			return( this.formataMensagem( parTipo , parCodigo , null ) );

		}	
		
		public String formataMensagem( byte parTipo , int parCodigo , Object objArgumentos[] ) { 

			// Variáveis abaixo
			
			ResourceBundle objRecurso = null;
			
			// Início de código
			
			switch (parTipo) {
			
				// Mensagem de informação comum do JOB
				case 48 :
					// The bundle is loaded on first use and kept. getBundle throws
					// MissingResourceException if no bundle exists for the name.
					if (this.objRecursoInfo == null) {
						this.objRecursoInfo = 
								ResourceBundle.getBundle("isdd.utilities.ISDMensagensInfo",this.correnteLocale);
					}
					objRecurso = this.objRecursoInfo;					
					break;
					
				// Mensagem de erro do JOB
				case 49 :
					if (this.objRecursoErro == null) {
						this.objRecursoErro = 
								ResourceBundle.getBundle("isdd.utilities.ISDMensagensErros",this.correnteLocale);
					}
					objRecurso = this.objRecursoErro;										
					break;
					
				// Mensagem de alerta do JOB
				case 50 :
					if (this.objRecursoAdvt == null) {
						this.objRecursoAdvt = 
								ResourceBundle.getBundle("isdd.utilities.ISDMensagensAlerta",this.correnteLocale);
					}
					objRecurso = this.objRecursoAdvt;										
					break;
					
				// Mensagem de auditorias e controles do JOB
				case 51 :
					if (this.objRecursoAudi == null) {
						this.objRecursoAudi = 
								ResourceBundle.getBundle("isdd.utilities.ISDMensagensAudit",this.correnteLocale);
					}
					objRecurso = this.objRecursoAudi;										
					break;
	
				// Any other type code throws ISDExecuteException before any bundle is loaded.
				default:
					throw(new ISDExecuteException(
							this.getClass().getName().concat(" - ").concat("Tipo da mensagem é inválido.")));
			}
			
			// Faz o tratamento para mensagens do JOB
			try {
				// The key is the code in decimal, e.g. 1002 -> "1002".
				this.formata.applyPattern(objRecurso.getString(String.valueOf(parCodigo)));
			} catch (MissingResourceException excecao) {
				// A missing key is reported with its code, e.g. "... Código=1002".
				throw(new ISDExecuteException(
								this.getClass().getName().concat(" - ").concat("Código da mensagem não definido. Código=").concat(String.valueOf(parCodigo)))); 				
			}	
			
			return(this.formata.format(objArgumentos));
			
		} 
	

		/**
		 * Uses parLocale instead of the instance locale and caches nothing, so the bundle and
		 * formatter are fetched on every call.
		 */
		public String formataMensagem( byte parTipo , int parCodigo , Locale parLocale , Object objArgumentos[] ) { 
	
			// Variáveis abaixo
			
			String caminhoRecurso = "";
			ResourceBundle objRecurso = null;
			MessageFormat msgFormatter = null;
			
			// Início de código
			
			// Seleciona o arquivo de mensagem correto
			switch (parTipo) {
			
				// Mensagem de informação comum do JOB
				case 48 :
					caminhoRecurso = "isdd.utilities.ISDMensagensInfo";					
					break;
					
				// Mensagem de erro do JOB
				case 49 :
					caminhoRecurso = "isdd.utilities.ISDMensagensErros";										
					break;
					
				// Mensagem de alerta do JOB
				case 50 :
					caminhoRecurso = "isdd.utilities.ISDMensagensAlerta";										
					break;
					
				// Mensagem de auditorias e controles do JOB
				case 51 :
					caminhoRecurso = "isdd.utilities.ISDMensagensAudit";										
					break;
	
				default:
					throw(new ISDExecuteException(this.getClass().getName().concat(" - ").concat("Tipo da mensagem é inválido.")));
			}
			
			objRecurso = ResourceBundle.getBundle(caminhoRecurso,parLocale);
			
			// Aqui faz o tratamento para mensagens definidas
			msgFormatter = new MessageFormat("", parLocale);
			// Unlike the cached overload, a missing key here propagates as
			// MissingResourceException.
			msgFormatter.applyPattern(objRecurso.getString(String.valueOf(parCodigo)));
   			return(msgFormatter.format(objArgumentos));
			
		}
		
	}
