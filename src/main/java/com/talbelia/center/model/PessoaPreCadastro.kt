package com.talbelia.center.model

class PessoaPreCadastro
