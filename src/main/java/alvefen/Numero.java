package alvefen;

/**
 * Define um número composto por seus atributos e lógica.
 */
public class Numero extends Objeto {
  
  /**
   * Número que o objeto representa.
   */
  private int valorRepresentado;

  
  /**
   * Construtor de número já estabelecendo o valor que represenrará.
   * @param valorRepresetado O valor que o número representará.
   */
  public Numero(int valorRepresetado) {
    // bolha orders by this value, and load uses it for the image file.
    this.valorRepresentado = valorRepresetado;
  }
  
  /**
   * Método para alterar o atributo valorRepresentado.
   * @param valor O novo valor.
   */
  public void setValor(int valor) {
    // Changes sort order but not the sprite already loaded.
    this.valorRepresentado = valor;
  }
  
  /**
   * Método para acessara o atributo valorRepresentado.
   * @return O valos que o objeto representará.
   */
  public int getValor() {
    return valorRepresentado;
  }
  
}
