package alvefen;

import javaPlay.GameEngine;

/**
 * Executa a lógica do jogo.
 */
public class Main {

  /**
   * The state must be registered and chosen as starting state before run() is called.
   */
  public static void main(String[] args) {
    //define o controle desse estado
    GameEngine.getInstance().addGameStateController(Constante.ID_TELA_CONTROLE,
            new ControleFase());
    //define o estado inicial do jogo
    GameEngine.getInstance().setStartingGameStateController(Constante.ID_TELA_CONTROLE);
    //executa o game engine
    GameEngine.getInstance().run();
  }
}
