package com.talbelia.center.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Uma página de uma listagem da API: os itens (ainda sem tipo, convertidos por quem os lê) e os
 * dados da paginação.
 */
public class Content {

    private List<Object> content = new ArrayList<>();
    private Pageable pageable = new Pageable();
    private boolean last;
    private boolean first;

    public List<Object> getContent() {
        return content;
    }

    public Pageable getPageable() {
        return pageable;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isFirst() {
        return first;
    }

    public static class Pageable {
        private int pageNumber;

        public int getPageNumber() {
            return pageNumber;
        }
    }
}
