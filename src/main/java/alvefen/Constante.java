/*
 * Holds the state key under which Main registers and starts ControleFase.
 */
package alvefen;

public class Constante
{    
  public static final int ID_TELA_CONTROLE = 0;      
  
}
