package com.talbelia.center.model;

/**
 * Uma linha das listas de seleção (recados, correspondências): o texto mostrado e o id que um
 * toque devolve. Em Java para que o id sirva tanto a quem o lê como Int quanto a quem o grava a
 * partir de um Int? (Pessoa.idPessoa, GrupoPessoa.idGrupoPessoa).
 */
public class RecadoItemSelecione {

    private String descricao;
    private Integer idItem;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdItem() {
        return idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
    }
}
