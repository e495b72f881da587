// The reader's White, Black and Grey buttons click these elements of the page: each sets its text colour.
[['whiteid', 'white'], ['blackid', 'black'], ['grayid', 'gray']].forEach(function (pair) {
    document.getElementById(pair[0]).onclick = function () { document.body.style.color = pair[1]; };
});
