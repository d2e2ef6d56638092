package com.talbelia.center.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.viewModel.CPFLinearLayout;
import com.talbelia.center.viewModel.RGLinearLayout;
import com.talbelia.center.viewModel.TelefoneLinearLayout;

/**
 * The views of a person edit screen, so PessoaActivity can fill, validate and read them whatever
 * layout the screen uses.
 */
public interface PessoaEdicaoInterface {

    TextInputEditText getNomeTextInputEditText();

    TextInputEditText getSobrenomeTextInputEditText();

    TextInputLayout getSobrenomeTextInputLayout();

    TextInputEditText getNomeTratamentoTextInputEditText();

    ImageView getUserImageView();

    Button getUserImageViewBtn();

    TextInputEditText getPalavraChaveTextInputEditText();

    TextInputLayout getPalavraChaveTextInputLayout();

    TextInputEditText getSenhaCoacaoTextInputEditText();

    TextInputLayout getSenhaCoacaoTextInputLayout();

    TextInputEditText getEmailTextInputEditText();

    TextInputLayout getEmailTextInputLayout();

    CPFLinearLayout getCpfLinearLayout();

    RGLinearLayout getRgLinearLayout();

    TextInputEditText getDataNascimentoTextInputEditText();

    TextInputLayout getDataNascimentoTextInputLayout();

    ImageView getDataNascimentoButton();

    TextInputEditText getNacionalidadeTextInputEditText();

    TextInputEditText getProfissaoTextInputEditText();

    TelefoneLinearLayout getTelefoneLinearLayout();

    TelefoneLinearLayout getCelularLinearLayout();

    /** Null on screens without the schooling spinner. */
    @Nullable
    Spinner getSpinnerEscolaridade();

    /** Null on screens without the marital status spinner. */
    @Nullable
    Spinner getSpinnerEstadoCivil();

    /** Null on screens that cannot create a user. */
    @Nullable
    AppCompatCheckBox getCriarUsuarioCheckBox();

    Button getSalvarButton();
}
