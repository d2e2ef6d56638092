package com.talbelia.center.model

class PessoaDocumento
